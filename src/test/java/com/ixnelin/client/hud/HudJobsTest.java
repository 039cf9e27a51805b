/*
 * Turns HUD modules on in a running game, renders a tick, and checks either the drawn strings
 * (TestGame.frame) or sampled pixels (lastFrame). The checks cover info lines, CPS counting, the
 * keystrokes highlight, armour slots, the potion list and the keybind list. after() relies on the
 * frame listing strings in draw order, taking the one just after a label. After each test,
 * restore() leaves only InterfaceModule on and resets the player's position and rotation.
 */
package com.ixnelin.client.hud;

import static org.junit.jupiter.api.Assertions.*;
import static com.ixnelin.client.IxneLinClient.MODULES;
import static org.lwjgl.glfw.GLFW.*;

import com.ixnelin.client.module.impl.ArmorHudModule;
import com.ixnelin.client.module.impl.InterfaceModule;
import com.ixnelin.client.module.impl.KeybindManagerModule;
import com.ixnelin.client.module.impl.KeystrokesModule;
import com.ixnelin.client.module.impl.NoRenderModule;
import com.ixnelin.client.module.impl.PotionHudModule;
import com.ixnelin.client.module.impl.ZoomModule;

import java.util.List;
import java.util.stream.Stream;

import launcher.Input;
import launcher.TestGame;
import net.minecraft.class_1304;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The HUD as drawn in a frame of the game, with the player's own input. */
class HudJobsTest {
    private final class_310 client = TestGame.start();
    /**
     * The player is taken once per test instance, after start().
     */
    private final class_746 player = client.field_1724;

    @AfterEach
    void restore() {
        // Every module is switched off except Interface, which is the state right after start.
        MODULES.all().forEach(module -> module.setEnabled(module instanceof InterfaceModule));
        player.setPosition(0.5, 64.0, 0.5);
        player.setRotation(0.0F, 0.0F);
    }

    private static List<String> frameWith(Class<?>... modules) {
        // Only the listed classes are switched on. The one tick lets the next frame include them.
        MODULES.all().stream().filter(module -> List.of(modules).contains(module.getClass())).forEach(module -> module.setEnabled(true));
        TestGame.ticks(1);
        return TestGame.frame();
    }

    /** The string drawn after a label: its value. */
    private static String after(String label) {
        return TestGame.frame().get(TestGame.frame().indexOf(label) + 1);
    }

    /** The colour at a point of a HUD element, in its unscaled units. */
    private int pixel(HudElement element, int x, int y) {
        float scale = HudLayout.scale(element);
        // Example: a box at x 10 with scale 1.1, point 40 → (10 + 44) * 2 = 108 in frame pixels.
        return client.lastFrame().getRGB(Math.round((HudLayout.x(element) + x * scale) * 2),
                Math.round((HudLayout.y(element) + y * scale) * 2)) & 0xFFFFFF;
    }

    @Test
    void job13InterfaceShowsInfoAndModulesWidestFirst() {
        // A yaw of -90 faces east, so the direction line must read "E".
        player.setRotation(-90.0F, 0.0F);
        List<String> frame = frameWith(ZoomModule.class, KeystrokesModule.class, NoRenderModule.class);
        assertTrue(after("FPS").matches("\\d+"));
        assertEquals(List.of("0ms", "E"), List.of(after("Пінг"), after("Напр.")));
        // The index order of the three lines shows that the widest module is drawn first.
        assertTrue(frame.indexOf("NoRender Чисто") < frame.indexOf("Keystrokes")
                && frame.indexOf("Keystrokes") < frame.indexOf("Zoom C"), frame.toString());
    }

    @Test
    void job14CpsCountsClicksPerButton() throws InterruptedException {
        // Facing north nothing is under the crosshair, so the clicks hit nothing.
        player.setRotation(180.0F, 0.0F);
        // Waits just over a second so the baseline reading is "0 | 0".
        Thread.sleep(1100);
        TestGame.ticks(1);
        assertEquals("0 | 0", after("CPS"));
        for (int button : new int[] {GLFW_MOUSE_BUTTON_LEFT, GLFW_MOUSE_BUTTON_LEFT, GLFW_MOUSE_BUTTON_RIGHT}) {
            Input.button(button, true);
            Input.button(button, false);
        }
        // Two left clicks and one right click give "2 | 1", with the left count first.
        assertEquals("2 | 1", after("CPS"));
    }

    @Test
    void job15KeystrokesShadesWWhileHeld() {
        frameWith(KeystrokesModule.class);
        // The strip along the top of the W key takes the accent colour while W is held.
        int accent = HudRenderUtil.accent() & 0xFFFFFF;
        assertNotEquals(accent, pixel(HudElement.KEYSTROKES, 40, 0));
        Input.key(GLFW_KEY_W, true);
        int held = pixel(HudElement.KEYSTROKES, 40, 0);
        Input.key(GLFW_KEY_W, false);
        // The pixel must be the accent while W is held and no longer the accent once W is
        // released.
        assertEquals(List.of(accent, false), List.of(held, pixel(HudElement.KEYSTROKES, 40, 0) == accent));
    }

    @Test
    void job16ArmorHudLeavesEmptySlotsBlank() {
        frameWith(ArmorHudModule.class);
        // Slots 19 apart from x 8; an empty one shows the panel, as between two slots.
        List<Integer> colours = Stream.of(class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166)
                .map(slot -> player.method_6118(slot).method_7960() ? pixel(HudElement.ARMOR, 44, 13) : player.method_6118(slot).method_7909().color() & 0xFFFFFF).toList();
        // Slots are sampled 8 px into each slot (x 16, 35, 54, 73). A filled slot must show its
        // item's colour, and an empty one must show the gap colour at x 44.
        assertEquals(colours, Stream.of(16, 35, 54, 73).map(x -> pixel(HudElement.ARMOR, x, 13)).toList());
    }

    @Test
    void job17PotionHudListsEffects() {
        frameWith(PotionHudModule.class);
        List<String> frame = TestGame.frame().subList(TestGame.frame().indexOf("Ефекти") + 1, TestGame.frame().size());
        assertEquals("Night Vision 1 вічно", frame.get(0));
        // The second effect line shows its name and level, then the remaining time as m:ss.
        assertTrue(frame.get(1).matches("Speed 2 [0-9]+:[0-5][0-9]"), frame.get(1));
    }

    @Test
    void job18KeybindManagerListsBoundModules() {
        List<String> frame = frameWith(KeybindManagerModule.class, ZoomModule.class, KeystrokesModule.class);
        assertEquals("Zoom [C]", after("Бінди"));
        // Only bound modules are listed: Zoom appears with C, while Keystrokes, though on, and
        // ClickGUI get no line.
        assertFalse(frame.stream().anyMatch(line -> line.startsWith("Keystrokes [") || line.startsWith("ClickGUI [")));
    }
}
