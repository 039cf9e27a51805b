// Stand-in for Minecraft's ClientPlayNetworkHandler: receives the stand-in server's packets, sends chat.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.impl.command.client.ClientCommandInternals;

public class class_634 implements class_2547 {
    private final class_310 client;
    private final StandInServer server;
    private final Map<UUID, class_640> playerList = new LinkedHashMap<>();

    public class_634(class_310 client, StandInServer server) {
        this.client = client;
        this.server = server;
    }

    /** The join packet: the world and player become the client's, and client commands are registered anew. */
    public void method_11120(class_2678 packet) {
        class_2600.method_11074(packet, this, client);
        client.field_1687 = packet.world();
        client.field_1724 = packet.player();
        ClientCommandInternals.registerCommands();
    }

    public void method_11079(class_2761 packet) {
        class_2600.method_11074(packet, this, client);
        client.field_1687.setTime(packet.method_11871());
        client.field_1687.method_8435(packet.method_11873());
    }

    @Override
    public boolean isConnectionOpen() {
        return client.method_1562() == this;
    }

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }

    public Collection<class_640> method_2880() {
        return playerList.values();
    }

    public void addPlayerListEntry(class_640 entry) {
        playerList.put(entry.uuid(), entry);
    }

    public void method_45729(String message) {
        server.chat(message);
    }

    /** A command goes to the client commands first, then to the server. */
    public void method_45730(String command) {
        if (!ClientCommandInternals.executeCommand(command)) {
            server.runCommand(command);
        }
    }

    public StandInServer server() {
        return server;
    }
}
