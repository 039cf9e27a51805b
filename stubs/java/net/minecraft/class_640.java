// Stand-in for Minecraft's PlayerListEntry: a player in the tab list and its latency.
package net.minecraft;

import java.util.UUID;

public class class_640 {
    private final UUID uuid;
    private final String name;
    private final int latency;

    public class_640(UUID uuid, String name, int latency) {
        this.uuid = uuid;
        this.name = name;
        this.latency = latency;
    }

    public int method_2959() {
        return latency;
    }

    public UUID uuid() {
        return uuid;
    }

    public String name() {
        return name;
    }
}
