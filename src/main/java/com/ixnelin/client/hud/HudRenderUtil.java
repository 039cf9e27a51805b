/*
 * Holds the HUD palette and the drawing helpers. The ThemeColor is loaded from the config id when
 * the class loads and is changed through setThemeColor, which also copies its accent into ACCENT
 * and saves the id. beginElement applies HudLayout's position and scale for one element and
 * endElement follows it. panel draws a rounded background through roundedFill and adds an accent
 * strip.
 */
package com.ixnelin.client.hud;

import com.ixnelin.client.config.IxneLinConfig;
import com.ixnelin.client.i18n.KozaI18n;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.class_327;
import net.minecraft.class_332;

public final class HudRenderUtil {
    public static final int PANEL = 0x8C08090D;
    public static final int PANEL_STRONG = 0xB80A0B10;
    public static final int PURPLE = 0xFFA58BFF;
    public static final int PURPLE_DARK = 0xFF4A425F;
    public static final int TEXT = 0xFFEDEFF5;
    public static final int TEXT_DIM = 0xFF9CA3AF;
    public static int ACCENT = PURPLE;
    /**
     * This is never null: fromId falls back to PURPLE, and setThemeColor ignores null.
     */
    private static ThemeColor themeColor;

    private HudRenderUtil() {
    }

    static {
        themeColor = ThemeColor.fromId(IxneLinConfig.getThemeColorId());
        ACCENT = themeColor.accent;
    }

    public static ThemeColor themeColor() {
        return themeColor;
    }

    public static void setThemeColor(ThemeColor color) {
        if (color == null) {
            return;
        }
        themeColor = color;
        ACCENT = color.accent;
        IxneLinConfig.setThemeColorId(color.id);
    }

    public static int accent() {
        return themeColor.accent;
    }

    public static int accentSoft() {
        return themeColor.soft;
    }

    public static int accentDark() {
        return themeColor.dark;
    }

    public static void panel(class_332 context, int x, int y, int width, int height) {
        roundedFill(context, x, y, width, height, 5, PANEL_STRONG);
        // The strip is one pixel high along the top edge and inset 4 on each side. With radius 5
        // the fill's top row is inset 2, so the strip lies on the fill.
        context.method_25294(x + 4, y, x + width - 4, y + 1, accentSoft());
    }

    public static void label(class_332 context, class_327 text, String label, String value, int x, int y) {
        context.method_25303(text, label, x, y, TEXT_DIM);
        // The value starts 4 pixels past the label's width as measured by text.method_1727, on the
        // same y.
        context.method_25303(text, value, x + text.method_1727(label) + 4, y, TEXT);
    }

    public static void beginElement(class_332 context, HudElement element) {
        context.method_51448().method_22903();
        // The position from HudLayout is applied before the scale. endElement makes the single
        // method_22909 call that follows the method_22903 made here.
        context.method_51448().method_46416(HudLayout.x(element), HudLayout.y(element), 0.0F);
        float scale = HudLayout.scale(element);
        context.method_51448().method_22905(scale, scale, 1.0F);
    }

    public static void endElement(class_332 context) {
        context.method_51448().method_22909();
    }

    public static void roundedFill(class_332 context, int x, int y, int width, int height, int radius, int color) {
        // The radius is capped at half the shorter side and is never below 0. At 1 or less one
        // plain rectangle is drawn; for example, a bar 3 pixels high gets radius 1.
        int safeRadius = Math.max(0, Math.min(radius, Math.min(width, height) / 2));
        if (safeRadius <= 1) {
            context.method_25294(x, y, x + width, y + height, color);
            return;
        }

        int radiusSquared = safeRadius * safeRadius;
        // Each row is a one-pixel strip shortened by inset on both sides, and the middle rows keep
        // inset 0.
        for (int row = 0; row < height; row++) {
            int inset = 0;
            if (row < safeRadius) {
                // At radius 5, rows 0 to 4 give dy of 4 down to 0. The square roots truncate to 3,
                // 4, 4, 4 and 5, so the insets are 2, 1, 1, 1 and 0.
                int dy = safeRadius - row - 1;
                inset = safeRadius - (int) Math.sqrt(radiusSquared - dy * dy);
            } else if (row >= height - safeRadius) {
                // The bottom band mirrors the top band: its first row has dy 0 and inset 0.
                int dy = row - (height - safeRadius);
                inset = safeRadius - (int) Math.sqrt(radiusSquared - dy * dy);
            }
            context.method_25294(x + inset, y + row, x + width - inset, y + row + 1, color);
        }
    }

    /**
     * Each colour carries an id, a translation key, an accent, a soft value and a dark value.
     * panel draws its top strip in the soft value.
     */
    public enum ThemeColor {
        RED("red", "theme.red", 0xFFFF5B62, 0x66FF5B62, 0xFF4A151B),
        YELLOW("yellow", "theme.yellow", 0xFFFFD66B, 0x66FFD66B, 0xFF4B3A14),
        ORANGE("orange", "theme.orange", 0xFFFF9A4F, 0x66FF9A4F, 0xFF4A2615),
        GREEN("green", "theme.green", 0xFF64D98B, 0x6664D98B, 0xFF173B24),
        BLUE("blue", "theme.blue", 0xFF70B7FF, 0x6670B7FF, 0xFF18304A),
        PURPLE("purple", "theme.purple", 0xFFA58BFF, 0x66A58BFF, 0xFF2B2145),
        DARK("dark", "theme.dark", 0xFF8E99A8, 0x668E99A8, 0xFF171A20),
        WHITE("white", "theme.white", 0xFFE8EAF0, 0x66E8EAF0, 0xFF344841);

        private final String id;
        private final String displayKey;
        private final int accent;
        private final int soft;
        private final int dark;

        ThemeColor(String id, String displayKey, int accent, int soft, int dark) {
            this.id = id;
            this.displayKey = displayKey;
            this.accent = accent;
            this.soft = soft;
            this.dark = dark;
        }

        public String id() {
            return id;
        }

        public int accent() {
            return accent;
        }

        public int soft() {
            return soft;
        }

        public int dark() {
            return dark;
        }

        public String displayName() {
            return KozaI18n.t(displayKey);
        }

        public static ThemeColor fromId(String id) {
            // The id is trimmed and lower-cased with Locale.ROOT, so " Blue " selects BLUE. Null,
            // or an id that matches no colour, falls back to PURPLE.
            String normalized = id == null ? "" : id.trim().toLowerCase(Locale.ROOT);
            return Arrays.stream(values())
                    .filter(color -> color.id.equals(normalized))
                    .findFirst()
                    .orElse(PURPLE);
        }
    }
}
