/*
 * Drives the main menu, the ClickGUI panels, the colour palette and HUD dragging with synthetic
 * clicks and key presses on a 960x540 GUI. Each test then checks screens, drawn strings, pixels or
 * module state. The click helpers recompute positions from the GUI's own layout numbers, such as
 * button spacing, panel rows and swatch width, so a change to that layout needs the same change
 * here. Each test instance records the INFO box position and scale and Zoom's key when it is
 * built. restore() puts those back along with language, theme and drag mode, then starts the game
 * again.
 */
package com.ixnelin.client.gui;

import static org.junit.jupiter.api.Assertions.*;
import static com.ixnelin.client.IxneLinClient.MODULES;
import static org.lwjgl.glfw.GLFW.*;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudLayout;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.hud.HudRenderUtil.ThemeColor;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.impl.AutoSprintModule;
import com.ixnelin.client.module.impl.DragHudModule;
import com.ixnelin.client.module.impl.HitSoundModule;
import com.ixnelin.client.module.impl.InterfaceModule;
import com.ixnelin.client.module.impl.ZoomModule;

import java.util.List;
import java.util.stream.IntStream;

import launcher.Input;
import launcher.TestGame;
import net.minecraft.class_310;
import net.minecraft.class_429;
import net.minecraft.class_500;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The main menu and the ClickGUI used with mouse and keyboard, on the 960x540 GUI screen. */
class MenuAndGuiTest {
    private static final HudElement INFO = HudElement.INFO;
    private final class_310 client = TestGame.start();
    /**
     * These initialisers run for each test instance after start(), so they capture the state from
     * before that test.
     */
    private final int infoX = HudLayout.x(INFO), infoY = HudLayout.y(INFO);
    private final float infoScale = HudLayout.scale(INFO);
    private final ZoomModule zoom = MODULES.get(ZoomModule.class);
    private final int zoomKey = zoom.getKeyCode();

    @AfterEach
    void restore() {
        KozaI18n.setLanguage(KozaI18n.Language.UK);
        HudRenderUtil.setThemeColor(ThemeColor.PURPLE);
        MODULES.get(DragHudModule.class).setEnabled(false);
        HudLayout.setScale(INFO, infoScale, 960, 540);
        HudLayout.move(INFO, infoX, infoY, 960, 540);
        zoom.setKeyCode(zoomKey);
        TestGame.start();
    }

    /** The main menu's 22 px buttons, 26 px apart from the middle - 47. */
    private static void menuButton(int index) {
        // Example: index 1 gives y = 270 - 47 + 26 + 11 = 260, the middle of the second button.
        Input.click(480, 270 - 47 + 26 * index + 11, GLFW_MOUSE_BUTTON_LEFT);
    }

    @Test
    void job3MenuButtonsListServersOpenOptionsQuitAndEnterTheWorld() {
        client.leaveWorld();
        TestGame.ticks(1);
        // The white title "IxneLin" over the backdrop, at the middle - 116.
        assertTrue(IntStream.range(0, 80 * 24).anyMatch(i -> (client.lastFrame().getRGB(920 + i % 80, 306 + i / 80) & 0xFFFFFF) == 0xFFFFFF));
        menuButton(1);
        assertInstanceOf(class_500.class, client.field_1755);
        assertTrue(TestGame.shown("Kozakoria  (mc.play-server.example)"));
        Input.key(GLFW_KEY_ESCAPE);
        menuButton(2);
        assertInstanceOf(class_429.class, client.field_1755);
        Input.key(GLFW_KEY_ESCAPE);
        // Quit only ends the launcher's loop; the tests step the client themselves.
        menuButton(5);
        // After Quit the test keeps clicking the menu, since it steps the client itself.
        assertFalse(client.isRunning());
        menuButton(0);
        // Clicks a button on the screen that Singleplayer opened, then expects a loaded world with
        // no screen open.
        Input.click(480, 270 - 24 + 10, GLFW_MOUSE_BUTTON_LEFT);
        assertTrue(client.field_1687 != null && client.field_1755 == null);
    }

    @Test
    void job4LanguageButtonSwitchesEveryLabel() {
        client.leaveWorld();
        TestGame.ticks(1);
        List<String> ukrainian = TestGame.frame();
        menuButton(3);
        // The English labels are listed in the order they are drawn.
        assertEquals(List.of("Singleplayer", "Multiplayer", "Options", "Language: English", "Vanilla Menu", "Quit",
                "IxneLin", "Visual client for Minecraft 1.21"), TestGame.frame());
        menuButton(3);
        // A second press switches back, and the frame must match the one drawn at the start
        // exactly.
        assertEquals(ukrainian, TestGame.frame());
    }

    /** The taller panel: header 24, rows 19 apart, 8 below. */
    private static int panelHeight() {
        long client = MODULES.all().stream().filter(m -> m.getCategory().ordinal() == 0).count();
        // Ordinal 0 is CLIENT and every other module is in the second panel. Example: 12 of 22
        // gives 24 + 19 * 12 + 8 = 260.
        return 24 + 19 * (int) Math.max(client, MODULES.all().size() - client) + 8;
    }

    /** Panels and 58 px of palette and footer are centred; rows start at the panels' top + 28. */
    private static int top() {
        // With that example, top is (540 - 260 - 58) / 2 = 111.
        return (540 - panelHeight() - 58) / 2;
    }

    private static int[] row(Module module) {
        List<Module> panel = MODULES.all().stream().filter(m -> m.getCategory() == module.getCategory()).toList();
        // Panels start 196 apart from x 290, and +92 lands inside the row. Here +36 is 8 below the
        // row's start, inside its 19 px height.
        return new int[] {290 + 196 * module.getCategory().ordinal() + 92, top() + 36 + 19 * panel.indexOf(module)};
    }

    private static void click(Module module, int button) {
        Input.click(row(module)[0], row(module)[1], button);
    }

    private static void clickScale(int direction) {
        // The minus button sits 27 px and the plus button 11 px in from the box's right edge, 10
        // px down.
        Input.click(HudLayout.x(INFO) + HudLayout.width(INFO) - (direction < 0 ? 27 : 11), HudLayout.y(INFO) + 10, GLFW_MOUSE_BUTTON_LEFT);
    }

    private static void drag(int fromX, int fromY, int toX, int toY) {
        Input.move(fromX, fromY);
        // Press, one move, then release: no intermediate positions are sent.
        Input.button(GLFW_MOUSE_BUTTON_LEFT, true);
        Input.move(toX, toY);
        Input.button(GLFW_MOUSE_BUTTON_LEFT, false);
    }

    @Test
    void job6RightShiftOpensPanelsHoverDescribes() {
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        assertInstanceOf(ClickGuiScreen.class, client.field_1755);
        assertTrue(TestGame.frame().containsAll(List.of("Клієнт", "Візуали"))
                && TestGame.frame().containsAll(MODULES.all().stream().map(Module::getName).toList()));
        Input.move(row(zoom)[0], row(zoom)[1]);
        assertTrue(TestGame.frame().contains("Zoom - " + zoom.getDescription()));
        Input.key(GLFW_KEY_ESCAPE);
        assertNull(client.field_1755);
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        // The second Right Shift closes the GUI it just opened.
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        assertNull(client.field_1755);
    }

    @Test
    void job7LeftTogglesRightCyclesMiddleBinds() {
        AutoSprintModule sprint = MODULES.get(AutoSprintModule.class);
        HitSoundModule hitSound = MODULES.get(HitSoundModule.class);
        String mode = hitSound.getDisplayInfo();
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        try {
            click(sprint, GLFW_MOUSE_BUTTON_LEFT);
            Input.move(480, 10);
            assertTrue(sprint.isEnabled() && TestGame.shown("AutoSprint увімкнено"));
            click(hitSound, GLFW_MOUSE_BUTTON_RIGHT);
            // A right click runs the module's secondary action, which switches its mode and so its
            // display info.
            assertNotEquals(mode, hitSound.getDisplayInfo());
            // A bind takes exactly one key; Escape then clears it instead of closing the screen.
            for (int clear : new int[] {GLFW_KEY_ESCAPE, GLFW_KEY_BACKSPACE, GLFW_KEY_DELETE}) {
                click(zoom, GLFW_MOUSE_BUTTON_MIDDLE);
                Input.key(GLFW_KEY_K);
                Input.key(GLFW_KEY_J);
                assertEquals(GLFW_KEY_K, zoom.getKeyCode());
                click(zoom, GLFW_MOUSE_BUTTON_MIDDLE);
                Input.key(clear);
                assertEquals(-1, zoom.getKeyCode());
            }
            assertInstanceOf(ClickGuiScreen.class, client.field_1755);
        } finally {
            sprint.setEnabled(false);
            // Cycles HitSound's modes until the original one comes back.
            while (!hitSound.getDisplayInfo().equals(mode)) {
                hitSound.onSecondaryClick();
            }
        }
    }

    @Test
    void job8PaletteSwatchChangesTheAccent() {
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        // The underline of the Interface row (on) is drawn in the accent colour.
        int[] underline = row(MODULES.get(InterfaceModule.class));
        // The expected value is the accent of the default purple theme; frame pixels are at twice
        // GUI coordinates.
        assertEquals(0xA58BFF, client.lastFrame().getRGB(underline[0] * 2, underline[1] * 2 + 14) & 0xFFFFFF);
        // Swatches are 21 px apart and centred in the 370 px wide palette, which starts at x 290
        // and 20 px below the panels.
        Input.click(290 + (370 - ThemeColor.values().length * 21) / 2 + 15 + 21 * ThemeColor.BLUE.ordinal(),
                top() + panelHeight() + 20, GLFW_MOUSE_BUTTON_LEFT);
        assertEquals(0x70B7FF, client.lastFrame().getRGB(underline[0] * 2, underline[1] * 2 + 14) & 0xFFFFFF);
    }

    @Test
    void job9DragMovesABoxMinusPlusStepTheScale() {
        MODULES.get(DragHudModule.class).setEnabled(true);
        HudLayout.setScale(INFO, 1.0F, 960, 540);
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        drag(infoX + 20, infoY + 30, infoX + 120, infoY + 90);
        // A drag of +100,+60 moves the box by exactly that much.
        assertEquals(List.of(infoX + 100, infoY + 60), List.of(HudLayout.x(INFO), HudLayout.y(INFO)));
        clickScale(1);
        // One plus from 1.0 gives 1.1, shown as "110%"; two minus steps then give 0.9.
        assertTrue(TestGame.shown("110%"));
        clickScale(-1);
        clickScale(-1);
        assertEquals(0.9F, HudLayout.scale(INFO), 0.001F);
    }

    @Test
    void scaleStopsAt55And180AndBoxesStayOnScreen() {
        MODULES.get(DragHudModule.class).setEnabled(true);
        Input.key(GLFW_KEY_RIGHT_SHIFT);
        HudLayout.setScale(INFO, 0.6F, 960, 540);
        clickScale(-1);
        clickScale(-1);
        // From 0.6 two steps down would reach 0.4, but the scale stops at 0.55.
        assertEquals(0.55F, HudLayout.scale(INFO), 0.001F);
        HudLayout.setScale(INFO, 1.7F, 960, 540);
        clickScale(1);
        clickScale(1);
        // From 1.7 two steps up would reach 1.9, but the scale stops at 1.8.
        assertEquals(1.8F, HudLayout.scale(INFO), 0.001F);
        drag(HudLayout.x(INFO) + 20, HudLayout.y(INFO) + 40, 959, 539);
        // Dragging past an edge leaves the box 2 px inside the 960x540 screen on that side.
        assertEquals(List.of(958, 538), List.of(HudLayout.x(INFO) + HudLayout.width(INFO), HudLayout.y(INFO) + HudLayout.height(INFO)));
        drag(HudLayout.x(INFO) + 20, HudLayout.y(INFO) + 40, 0, 0);
        assertEquals(List.of(2, 2), List.of(HudLayout.x(INFO), HudLayout.y(INFO)));
    }
}
