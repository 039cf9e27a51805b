// Stand-in for Fabric API's client command source: prints replies as chat lines on stdout.
package net.fabricmc.fabric.impl.command.client;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

final class ChatCommandSource implements FabricClientCommandSource {
    @Override
    public void sendFeedback(class_2561 message) {
        System.out.println("[CHAT] " + message.getString());
    }

    @Override
    public void sendError(class_2561 message) {
        System.out.println("[CHAT] [ERROR] " + message.getString());
    }
}
