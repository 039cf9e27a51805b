/*
 * Adds one fixed server entry to the saved multiplayer list and saves the list. The entry is
 * skipped when any saved entry already has the same address, compared case-insensitively.
 */
package com.ixnelin.client.server;

import net.minecraft.class_310;
import net.minecraft.class_641;
import net.minecraft.class_642;

public final class KozakoriaServerList {
    private static final String NAME = "Kozakoria";
    private static final String ADDRESS = "mc.play-server.example";
    private static boolean checked;

    private KozakoriaServerList() {
    }

    public static void ensureAdded(class_310 client) {
        if (checked) {
            return;
        }

        // The flag is set before loading, so the check runs at most once per process even when it
        // returns early.
        checked = true;
        class_641 servers = new class_641(client);
        servers.method_2981();

        for (int i = 0; i < servers.method_2984(); i++) {
            class_642 info = servers.method_2982(i);
            if (info.field_3761.equalsIgnoreCase(ADDRESS)) {
                return;
            }
        }

        servers.method_2988(new class_642(NAME, ADDRESS, class_642.class_8678.field_45611), false);
        servers.method_2987();
    }

    /**
     * Builds a new entry on each call.
     */
    public static class_642 serverInfo() {
        return new class_642(NAME, ADDRESS, class_642.class_8678.field_45611);
    }
}
