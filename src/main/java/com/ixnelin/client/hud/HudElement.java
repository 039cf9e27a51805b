/*
 * Lists the HUD panels, each with a translation key, a default top-left position and an unscaled
 * size in pixels. HudLayout takes its starting positions from these defaults and multiplies the
 * sizes by each element's scale.
 */
package com.ixnelin.client.hud;

import com.ixnelin.client.i18n.KozaI18n;

public enum HudElement {
    /**
     * Arguments are key, x, y, width and height. The first five panels share x 8 and stack
     * downward, and the last two start at x 130.
     */
    INFO("hud.info", 8, 8, 116, 64),
    KEYSTROKES("hud.keystrokes", 8, 78, 86, 70),
    ARMOR("hud.armor", 8, 154, 86, 22),
    POTIONS("hud.potions", 8, 184, 142, 58),
    KEYBINDS("hud.keybinds", 8, 250, 134, 64),
    SERVER_TPS("hud.server_tps", 130, 8, 104, 36),
    TARGET("hud.target", 130, 52, 190, 70);

    private final String displayKey;
    private final int defaultX;
    private final int defaultY;
    private final int defaultWidth;
    private final int defaultHeight;

    HudElement(String displayKey, int defaultX, int defaultY, int defaultWidth, int defaultHeight) {
        this.displayKey = displayKey;
        this.defaultX = defaultX;
        this.defaultY = defaultY;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    public String getDisplayName() {
        return KozaI18n.t(displayKey);
    }

    public int getDefaultX() {
        return defaultX;
    }

    public int getDefaultY() {
        return defaultY;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }
}
