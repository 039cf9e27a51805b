// Stand-in for Fabric API's ClientCommandInternals: builds the client command dispatcher and runs chat commands on it.
package net.fabricmc.fabric.impl.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public final class ClientCommandInternals {
    // Null until the client first joins a world. Volatile because commands may be run from
    // another thread than the one that joined (tests do).
    private static volatile CommandDispatcher<FabricClientCommandSource> dispatcher;

    private ClientCommandInternals() {
    }

    /** Called by the game stand-in on every world join, so a rejoin gets a fresh dispatcher. */
    public static void registerCommands() {
        CommandDispatcher<FabricClientCommandSource> fresh = new CommandDispatcher<>();
        class_7157 registryAccess = new class_7157();
        for (ClientCommandRegistrationCallback listener : ClientCommandRegistrationCallback.EVENT.listeners()) {
            listener.register(fresh, registryAccess);
        }
        dispatcher = fresh;
    }

    /**
     * Runs a chat command, given without its leading '/'. Returns false when it is not a client
     * command, so that the game sends it to the server instead.
     */
    public static boolean executeCommand(String command) {
        CommandDispatcher<FabricClientCommandSource> current = dispatcher;
        int space = command.indexOf(' ');
        String firstWord = space < 0 ? command : command.substring(0, space);
        if (current == null || current.getRoot().getChild(firstWord) == null) {
            return false;
        }
        FabricClientCommandSource source = new ChatCommandSource();
        try {
            current.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendError(class_2561.method_43470(e.getMessage()));
        }
        return true;
    }
}
