/*
 * Checks what client start-up leaves behind (module classes, event listeners, the HUD panel, the
 * server list entry) and how module keys act while playing. main() starts a second client on the
 * directory given as its first argument and then exits; job2 passes this class to TestGame.restart
 * for that. restore() turns Zoom off and closes any screen after each test.
 */
package com.ixnelin.client.module;

import static com.ixnelin.client.IxneLinClient.MODULES;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_C;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE;

import com.ixnelin.client.module.impl.AutoReconnectModule;
import com.ixnelin.client.module.impl.InterfaceModule;
import com.ixnelin.client.module.impl.ZoomModule;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import launcher.Input;
import launcher.Main;
import launcher.TestGame;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_310;
import net.minecraft.class_433;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** What the client's start leaves behind, and module keys pressed while playing (Zoom has C). */
class StartAndKeybindTest {
    private final class_310 client = TestGame.start();
    private final ZoomModule zoom = MODULES.get(ZoomModule.class);

    /** A second client start, in a JVM of its own: the server list is checked once per session. */
    public static void main(String[] args) {
        Main.start("Steve", Path.of(args[0]));
        // Ends the JVM once start-up returns, so the second client does not keep running.
        System.exit(0);
    }

    @AfterEach
    void restore() {
        zoom.setEnabled(false);
        client.method_1507(null);
    }

    @Test
    void job1StartRegistersModulesAndCallbacks() {
        // Counts distinct module classes, so two instances of one class would count once.
        assertEquals(22, MODULES.all().stream().map(Module::getClass).distinct().count());
        // The HUD callback draws Interface's panel; the Right Shift binding is job 6's test.
        assertTrue(MODULES.get(AutoReconnectModule.class) != null
                && MODULES.get(InterfaceModule.class).isEnabled() && TestGame.shown("IxneLin 1.21"));
        // Each of the five events has exactly one listener.
        assertEquals(List.of(1, 1, 1, 1, 1), List.of(ClientTickEvents.END_CLIENT_TICK.listeners().size(),
                AttackEntityCallback.EVENT.listeners().size(), HudRenderCallback.EVENT.listeners().size(),
                WorldRenderEvents.AFTER_ENTITIES.listeners().size(), ClientCommandRegistrationCallback.EVENT.listeners().size()));
    }

    @Test
    void job2KozakoriaAddedOnceRenamedKept() throws Exception {
        // A fresh game directory gets exactly one tab-separated server entry.
        assertEquals(List.of("Kozakoria\tmc.play-server.example"), Files.readAllLines(TestGame.gameDir().resolve("servers.txt")));
        Path gameDir = Files.createTempDirectory("ixnelin-restart");
        List<String> renamed = List.of("Home\tlocalhost", "Kozaky\tmc.play-server.example");
        Files.write(gameDir.resolve("servers.txt"), renamed);
        TestGame.restart(getClass(), gameDir);
        // The address is already in the list under another name, and the restart neither adds it
        // again nor renames it.
        assertEquals(renamed, Files.readAllLines(gameDir.resolve("servers.txt")));
    }

    @Test
    void job10EachPressOfCTogglesZoom() {
        Input.key(GLFW_KEY_C);
        assertTrue(zoom.isEnabled());
        Input.key(GLFW_KEY_C);
        assertFalse(zoom.isEnabled());
    }

    @Test
    void heldKeyTogglesOnceNoneWithAScreenOpen() {
        Input.key(GLFW_KEY_C, true);
        // Holding C across five ticks toggles Zoom only once.
        TestGame.ticks(5);
        Input.key(GLFW_KEY_C, false);
        Input.key(GLFW_KEY_ESCAPE);
        assertInstanceOf(class_433.class, client.field_1755);
        Input.key(GLFW_KEY_C);
        // Escape opens a class_433 screen, and C pressed while it is open does nothing, so Zoom
        // stays on from the first press.
        assertTrue(zoom.isEnabled());
    }
}
