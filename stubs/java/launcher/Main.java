// Stand-in for the game's launcher: starts the game stand-in with the mod, as a player's launcher starts
// the game. Lines typed on standard input are chat, handled on the client's own thread.
package launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_442;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) {
        String username = "Player";
        Path gameDir = Path.of("run");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--username" -> username = args[i + 1];
                case "--gameDir" -> gameDir = Path.of(args[i + 1]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        class_310 client = start(username, gameDir);
        startChat(client);
        client.run();
        client.method_22683().close();
        System.exit(0);
    }

    /** Opens the window, creates the client (which runs the mods' entrypoints) and asks for the title screen. */
    public static class_310 start(String username, Path gameDir) {
        FabricLoader.getInstance().setGameDir(gameDir.toAbsolutePath());
        class_1041 window = new class_1041("Minecraft 1.21 (stand-in)");
        class_310 client = new class_310(window, username, gameDir.toAbsolutePath());
        client.method_1507(new class_442());
        System.out.println("[GAME] Started as " + username + " in " + gameDir.toAbsolutePath());
        return client;
    }

    private static void startChat(class_310 client) {
        Thread chat = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    String typed = line;
                    client.execute(() -> client.chat(typed));
                }
            } catch (IOException e) {
                System.err.println("[GAME] Chat input closed: " + e.getMessage());
            }
        }, "Chat input");
        chat.setDaemon(true);
        chat.start();
    }
}
