// Stand-in for Minecraft's TextRenderer: measures and draws text with a Java2D font. Every string,
// text and ordered text goes through one of these methods, so NameProtection sees all drawn text.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    public static final Font FONT = new Font("DejaVu Sans", Font.PLAIN, 8);
    private static final FontRenderContext METRICS = new FontRenderContext(null, true, true);

    /** Line height, as the game's font. */
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return width(text);
    }

    public int method_30880(class_5481 text) {
        return width(class_5481.plain(text));
    }

    /** Draws a string; returns the x where it ends. */
    public int method_27521(String text, float x, float y, int color, boolean shadow, class_332 context) {
        return context.drawString(text, x, y, color, shadow);
    }

    /** Draws a string on a background box, as world labels are drawn. */
    public int method_27522(String text, float x, float y, int color, boolean shadow, class_332 context, int backgroundColor) {
        context.fillRaw(x - 1, y - 1, x + width(text) + 1, y + field_2000, backgroundColor);
        return context.drawString(text, x, y, color, shadow);
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, class_332 context) {
        return context.drawString(text.getString(), x, y, color, shadow);
    }

    public int method_22942(class_5481 text, float x, float y, int color, boolean shadow, class_332 context) {
        return context.drawString(class_5481.plain(text), x, y, color, shadow);
    }

    static int width(String text) {
        return text == null || text.isEmpty() ? 0 : (int) Math.ceil(FONT.getStringBounds(text, METRICS).getWidth());
    }
}
