/*
 * Types /ixnelin name and /ixnelin bind into chat in a started test game, then checks both the
 * exact reply lines and the module state those commands change. chat() captures standard output
 * around one command and keeps only the "[CHAT] " lines, so the assertions can compare whole
 * replies. Before any test runs, the class records the name-protection alias and Zoom's key, and
 * it puts them back after all tests. The tests change that shared state and their order is not
 * fixed.
 */
package com.ixnelin.client.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.impl.ClickGuiModule;
import com.ixnelin.client.module.impl.NameProtectionModule;
import com.ixnelin.client.module.impl.ZoomModule;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import launcher.TestGame;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Types the commands into the client as a player would, after the mod is loaded and a world joined. */
class IxneLinCommandsTest {
    private static NameProtectionModule names;
    private static ZoomModule zoom;
    private static ClickGuiModule clickGui;
    /**
     * A blank value means no custom alias was set, so restore() resets the alias instead of
     * setting it to "".
     */
    private static String savedAlias;
    private static int savedZoomKey;

    @BeforeAll
    static void joinWorld() {
        TestGame.start();
        names = IxneLinClient.MODULES.get(NameProtectionModule.class);
        zoom = IxneLinClient.MODULES.get(ZoomModule.class);
        clickGui = IxneLinClient.MODULES.get(ClickGuiModule.class);
        savedAlias = names.getCustomAlias();
        savedZoomKey = zoom.getKeyCode();
    }

    @AfterAll
    static void restore() {
        // Other test classes share this JVM and its modules.
        if (savedAlias.isBlank()) {
            names.resetCustomAlias();
        } else {
            names.setCustomAlias(savedAlias);
        }
        zoom.setKeyCode(savedZoomKey);
    }

    /** Types "/" + command into chat, returning the chat lines it printed. */
    private static List<String> chat(String command) {
        PrintStream realOut = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 are set so that translated, non-ASCII replies decode intact; the
        // finally puts the real stream back even if the command throws.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            TestGame.client().chat("/" + command);
        } finally {
            System.setOut(realOut);
        }
        // The game may print other lines meanwhile; only chat lines are the command's.
        return out.toString(StandardCharsets.UTF_8).lines().filter(line -> line.startsWith("[CHAT] ")).toList();
    }

    private static int bindZoom(String key) {
        // Each valid bind prints exactly one reply line; the helper returns the resulting key code
        // so it can be compared with GLFW constants.
        assertEquals(1, chat("ixnelin bind zoom " + key).size());
        return zoom.getKeyCode();
    }

    @Test
    void job11NameSetsTheAliasAndReportsIt() {
        assertEquals(List.of("[CHAT] " + KozaI18n.t("command.name_set") + "Petro"), chat("ixnelin name Petro"));
        assertEquals("Petro", names.getAlias());
    }

    @Test
    void multiWordAliasIsKeptWhole() {
        // Everything after "name" becomes the alias, including the space between words.
        chat("ixnelin name Kozak Petro");
        assertEquals("Kozak Petro", names.getAlias());
    }

    @Test
    void resetAndClearInAnyCaseClearTheAlias() {
        // The two words differ in case, so this proves the match ignores case.
        for (String word : List.of("reset", "CLEAR")) {
            chat("ixnelin name Petro");
            assertEquals(List.of("[CHAT] " + KozaI18n.t("command.name_cleared")), chat("ixnelin name " + word));
            assertEquals("", names.getCustomAlias());
            // After clearing, the custom alias is "" and getAlias no longer returns the old value.
            assertNotEquals("Petro", names.getAlias(), word);
        }
    }

    @Test
    void job12BindZoomZ() {
        assertEquals(List.of("[CHAT] " + KozaI18n.format("command.bind_set", "Zoom", "Z")), chat("ixnelin bind zoom z"));
        assertEquals(GLFW.GLFW_KEY_Z, zoom.getKeyCode());
    }

    @Test
    void bindAcceptsEveryKeyForm() {
        assertEquals(GLFW.GLFW_KEY_B, bindZoom("b"));
        assertEquals(GLFW.GLFW_KEY_7, bindZoom("7"));
        assertEquals(GLFW.GLFW_KEY_RIGHT_SHIFT, bindZoom("rshift"));
        assertEquals(GLFW.GLFW_KEY_F5, bindZoom("f5"));
        assertEquals(GLFW.GLFW_KEY_LEFT_SHIFT, bindZoom("left-shift"));
        // "none" unbinds the module, leaving -1 (GLFW_KEY_UNKNOWN).
        assertEquals(-1, bindZoom("none"));
    }

    @Test
    void bindErrorsLeaveTheBindingAsItWas() {
        // Sets a known binding first, so the final check shows that none of the three failing
        // commands changed it.
        bindZoom("z");
        int clickGuiKey = clickGui.getKeyCode();
        assertEquals(List.of("[CHAT] [ERROR] " + KozaI18n.t("command.module_not_found") + "nosuch"), chat("ixnelin bind nosuch x"));
        // ClickGUI is refused as not bindable, and its key is checked below to be unchanged.
        assertEquals(List.of("[CHAT] [ERROR] " + KozaI18n.t("command.not_bindable")), chat("ixnelin bind clickgui x"));
        assertEquals(List.of("[CHAT] [ERROR] " + KozaI18n.t("command.unknown_key") + "nokey"), chat("ixnelin bind zoom nokey"));
        assertEquals(GLFW.GLFW_KEY_Z, zoom.getKeyCode());
        assertEquals(clickGuiKey, clickGui.getKeyCode());
    }

    @Test
    void incompleteAndUnknownCommandsAreReportedAsErrors() {
        // These error lines come from the command dispatcher and are untranslated.
        assertEquals(List.of("[CHAT] [ERROR] Incomplete command: ixnelin name"), chat("ixnelin name"));
        assertEquals(List.of("[CHAT] [ERROR] Unknown or incomplete command: nosuch"), chat("nosuch"));
    }
}
