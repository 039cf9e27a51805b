package launcher;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;

/** The client, started once per test JVM as the launcher starts it, in a world of its own folder. */
public final class TestGame {
    private static class_310 client;
    private static Path gameDir;

    private TestGame() {
    }

    /** Starts the client if needed and joins the single-player world if not in one. */
    public static synchronized class_310 start() {
        if (client == null) {
            try {
                gameDir = Files.createTempDirectory("ixnelin-game");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            client = Main.start("Steve", gameDir);
        }
        if (client.field_1687 == null) {
            client.joinWorld(null);
        }
        client.method_1507(null);
        ticks(2);
        return client;
    }

    public static class_310 client() {
        return client;
    }

    public static Path gameDir() {
        return gameDir;
    }

    /** Runs the loop for n ticks, each with its input and frame. */
    public static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            client.step();
        }
    }

    /** The strings drawn in the last frame. */
    public static List<String> frame() {
        return client.lastFrameStrings();
    }

    /** Runs a main class in a new JVM on the tests' class path, as a restart would; returns its last line. */
    public static String restart(Class<?> main, Path gameDir) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), main.getName(), gameDir.toString())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        if (process.waitFor() != 0) {
            throw new IllegalStateException(main.getName() + " failed: " + out);
        }
        return out.substring(out.lastIndexOf('\n') + 1);
    }

    /** True when some string of the last frame contains the text. */
    public static boolean shown(String text) {
        return frame().stream().anyMatch(line -> line.contains(text));
    }
}
