// Stand-in for Minecraft's MinecraftClient: creates the options and runs the mods' client entrypoints,
// then runs the game: the 20-tick loop, input, screens, joining and leaving the stand-in world, and
// drawing each frame onto an image (F2 saves it).
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

/**
 * Only entities can become the crosshair target, within a fixed reach of 3, and an attack only
 * swings and hits a living entity, whereas the game also ray-casts blocks and can break them.
 */
public class class_310 implements class_1255 {
    private static final long TICK_NANOS = 50_000_000L;
    private static final double REACH = 3.0;
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_315 field_1690;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_239 field_1765 = class_239.MISS;
    public final Path field_1697;

    private final class_1041 window;
    private final class_320 session;
    private final class_757 gameRenderer = new class_757(this);
    private final class_702 particleManager = new class_702(this);
    private final class_355 playerListHud = new class_355();
    private final class_312 mouse = new class_312(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private final BufferedImage frame;
    private class_634 networkHandler;
    private class_642 currentServerEntry;
    private volatile boolean running = true;
    private boolean debugShown;
    private List<String> lastFrameStrings = List.of();
    private long nextTickAt;
    private float tickDelta;
    private int fps;
    private int framesThisSecond;
    private long fpsSecondStart = System.nanoTime();

    public class_310(class_1041 window, String username, Path gameDir) {
        instance = this;
        this.window = window;
        this.session = new class_320(username);
        this.field_1697 = gameDir;
        this.field_1690 = new class_315();
        this.frame = new BufferedImage(window.pixelWidth(), window.pixelHeight(), BufferedImage.TYPE_INT_RGB);
        new class_309(this).setup(window.method_4490());
        mouse.setup(window.method_4490());
        for (ClientModInitializer initializer : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            initializer.onInitializeClient();
        }
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Shows a screen; with no world, closing every screen shows the title screen again. */
    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) {
            method_1507(new class_442());
            return;
        }
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        class_304.unpressAll();
        mouse.resetDelta();
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1592() {
        running = false;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public int method_47599() {
        return fps;
    }

    public class_320 method_1548() {
        return session;
    }

    public class_757 gameRenderer() {
        return gameRenderer;
    }

    public class_702 particleManager() {
        return particleManager;
    }

    public class_355 playerListHud() {
        return playerListHud;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs a task on the client's own thread, before the next tick. */
    @Override
    public void execute(Runnable task) {
        // A task always waits in the queue until the loop's next runTasks pass, even when execute
        // is called on the client thread, whereas the game's executor usually runs such a task at
        // once when called on its own thread.
        tasks.add(task);
    }

    @Override
    public boolean method_18854() {
        return Thread.currentThread() == thread;
    }

    /** A line typed into chat: a command when it starts with "/". */
    public void chat(String line) {
        if (networkHandler == null) {
            System.out.println("[CHAT] [ERROR] Not in a world");
        } else if (line.startsWith("/")) {
            networkHandler.method_45730(line.substring(1));
        } else if (!line.isBlank()) {
            networkHandler.method_45729(line);
        }
    }

    /** Joins the stand-in world, as a single player when serverEntry is null. */
    public void joinWorld(class_642 serverEntry) {
        StandInServer server = new StandInServer(this, session.method_1676(), serverEntry != null);
        currentServerEntry = serverEntry;
        particleManager.particles().clear();
        networkHandler = new class_634(this, server);
        server.connect(networkHandler);
        method_1507(null);
    }

    /** The server dropped the client: the world is gone and the disconnected screen shows why. */
    public void disconnect(class_2561 reason) {
        class_437 parent = currentServerEntry != null ? new class_500(new class_442()) : new class_442();
        dropWorld();
        method_1507(new class_419(parent, class_2561.method_43470("Connection Lost"), reason));
    }

    /** Leaves the world for the title screen. */
    public void leaveWorld() {
        dropWorld();
        method_1507(new class_442());
    }

    private void dropWorld() {
        field_1687 = null;
        field_1724 = null;
        field_1765 = class_239.MISS;
        networkHandler = null;
        currentServerEntry = null;
    }

    /** The loop: input, then the ticks that are due (20 a second), then a frame. */
    public void run() {
        nextTickAt = System.nanoTime();
        while (running && !GLFW.glfwWindowShouldClose(window.method_4490())) {
            GLFW.glfwPollEvents();
            runTasks();
            for (int i = 0; i < 10 && System.nanoTime() >= nextTickAt; i++) {
                tick();
                nextTickAt += TICK_NANOS;
            }
            tickDelta = Math.min(1.0F, 1.0F - (nextTickAt - System.nanoTime()) / (float) TICK_NANOS);
            render();
            try {
                Thread.sleep(Math.max(1, Math.min(33, (nextTickAt - System.nanoTime()) / 1_000_000L)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** One step of the loop with exactly one tick, for tests. */
    public void step() {
        GLFW.glfwPollEvents();
        runTasks();
        tick();
        render();
    }

    private void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    public void tick() {
        if (field_1755 != null) {
            field_1755.method_25393();
        }
        if (networkHandler != null) {
            networkHandler.server().tick();
        }
        if (field_1687 != null && field_1724 != null) {
            if (field_1755 == null) {
                while (field_1690.field_1886.method_1436()) {
                    attack();
                }
            }
            field_1724.tickMovement(field_1690);
            field_1687.tick();
            particleManager.tick();
            gameRenderer.tick();
            updateCrosshairTarget();
        }
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    private void attack() {
        field_1724.method_6104(class_1268.field_5808);
        if (!(field_1765 instanceof class_3966 hit)) {
            return;
        }
        // Any listener's answer other than PASS cancels the game's own attack, as in Fabric.
        for (AttackEntityCallback listener : AttackEntityCallback.EVENT.listeners()) {
            if (listener.interact(field_1724, field_1687, class_1268.field_5808, hit.method_17782(), hit) != class_1269.field_5811) {
                return;
            }
        }
        if (hit.method_17782() instanceof class_1309 living) {
            networkHandler.server().attack(living);
        }
    }

    /** The nearest entity the player's look ray enters within reach. */
    private void updateCrosshairTarget() {
        class_243 eye = new class_243(field_1724.method_23317(), field_1724.eyeY(), field_1724.method_23321());
        class_243 look = field_1724.lookVector();
        class_1297 nearest = null;
        double nearestDistance = REACH;
        for (class_1297 entity : field_1687.entities()) {
            double distance = entity == field_1724 ? -1 : entity.method_5829().rayDistance(eye, look);
            if (distance >= 0 && distance <= nearestDistance) {
                nearest = entity;
                nearestDistance = distance;
            }
        }
        field_1765 = nearest == null ? class_239.MISS : new class_3966(nearest);
    }

    public void render() {
        class_332 context = new class_332(frame, window.method_4486(), window.method_4502(), window.scale());
        if (field_1687 != null && field_1724 != null) {
            gameRenderer.renderWorld(context, tickDelta);
            renderHud(context);
        }
        if (field_1755 != null) {
            field_1755.method_25394(context, (int) window.mouseX(), (int) window.mouseY(), tickDelta);
        }
        context.dispose();
        lastFrameStrings = context.drawnStrings();
        framesThisSecond++;
        if (System.nanoTime() - fpsSecondStart >= 1_000_000_000L) {
            fps = framesThisSecond;
            framesThisSecond = 0;
            fpsSecondStart = System.nanoTime();
        }
    }

    private void renderHud(class_332 context) {
        int width = window.method_4486(), height = window.method_4502();
        if (!field_1690.field_1842) {
            context.method_25294(width / 2 - 4, height / 2, width / 2 + 5, height / 2 + 1, 0xFFFFFFFF);
            context.method_25294(width / 2, height / 2 - 4, width / 2 + 1, height / 2 + 5, 0xFFFFFFFF);
        }
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners()) {
            listener.onHudRender(context, ignoreFreeze -> tickDelta);
        }
        // The player list shows whenever its key is held with no screen open and the HUD shown,
        // whereas the game hides it in single player when there is only one player and no
        // scoreboard objective.
        if (!field_1690.field_1842 && field_1755 == null && field_1690.field_1907.method_1434()) {
            playerListHud.render(context, width, networkHandler.method_2880());
        }
        if (debugShown) {
            String line = String.format(java.util.Locale.ROOT, "XYZ %.1f %.1f %.1f  yaw %.0f pitch %.0f  facing %s  time %d%s%s",
                    field_1724.method_23317(), field_1724.method_23318(), field_1724.method_23321(),
                    field_1724.method_36454(), field_1724.method_36455(), field_1724.method_5735().method_15434(), field_1687.method_8532() % 24000,
                    field_1724.method_5624() ? "  sprinting" : "", field_1724.method_5715() ? "  sneaking" : "");
            context.drawString(line, 4, height - 12, 0xFFFFFFFF, true);
        }
    }

    /** F3 shows a line with position, facing, time and movement, as the game's debug screen does. */
    public void toggleDebug() {
        debugShown = !debugShown;
    }

    /** The strings drawn in the last whole frame. */
    public List<String> lastFrameStrings() {
        return lastFrameStrings;
    }

    public BufferedImage lastFrame() {
        return frame;
    }

    /** F2: the last frame as a PNG under the game folder's screenshots. */
    public Path saveScreenshot() {
        try {
            Path folder = Files.createDirectories(field_1697.resolve("screenshots"));
            // Names carry milliseconds, where the game names screenshots to the second and adds a
            // number on a clash; the game also reports the save in chat rather than on standard
            // output.
            String name = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss.SSS")) + ".png";
            Path file = folder.resolve(name);
            ImageIO.write(frame, "png", file.toFile());
            System.out.println("[SCREENSHOT] Saved screenshot as " + file.toAbsolutePath());
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
