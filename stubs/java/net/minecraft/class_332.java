// Stand-in for Minecraft's DrawContext: fills, gradients, text and items drawn with Java2D onto the
// frame image, through its matrix stack. It keeps the strings it drew, so a test can read the frame.
package net.minecraft;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

/**
 * Only the 2D part of the top matrix (scale, rotation, shear and x/y translation) reaches Java2D,
 * so the z and projection terms the game applies to every vertex are dropped.
 */
public class class_332 {
    private final Graphics2D graphics;
    private final AffineTransform base;
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();
    private final List<String> drawnStrings = new ArrayList<>();
    private final Matrix4f lastMatrix = new Matrix4f();
    private AffineTransform lastTransform;

    public class_332(BufferedImage image, int width, int height, int scale) {
        this.graphics = image.createGraphics();
        this.width = width;
        this.height = height;
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        graphics.setColor(Color.BLACK);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.scale(scale, scale);
        graphics.setFont(class_327.FONT);
        this.base = graphics.getTransform();
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fillRaw(x1, y1, x2, y2, color);
    }

    /** A vertical gradient from the top colour to the bottom one. */
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        applyMatrix();
        graphics.setPaint(new GradientPaint(0, y1, argb(colorTop), 0, y2, argb(colorBottom)));
        graphics.fill(new Rectangle2D.Float(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return textRenderer.method_27521(text, x, y, color, true, this);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.method_1727(text) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return textRenderer.method_30882(text, x, y, color, true, this);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_30880(text.method_30937()) / 2, y, color);
    }

    /** An item: a square in the item's colour. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            fillRaw(x + 1, y + 1, x + 15, y + 15, stack.method_7909().color());
            fillRaw(x + 1, y + 1, x + 15, y + 3, 0x66FFFFFF);
        }
    }

    /** The item's count, when more than one. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Only counts above one are drawn, and no durability bar or cooldown overlay follows,
        // whereas the game draws any count other than one and both overlays.
        if (stack.method_7947() > 1) {
            String count = String.valueOf(stack.method_7947());
            method_25303(textRenderer, count, x + 17 - textRenderer.method_1727(count), y + 9, 0xFFFFFFFF);
        }
    }

    public void fillRaw(float x1, float y1, float x2, float y2, int color) {
        if ((color >>> 24) == 0) {
            return;
        }
        applyMatrix();
        graphics.setColor(argb(color));
        graphics.fill(new Rectangle2D.Float(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
    }

    /** A filled polygon in GUI coordinates, outside the matrix stack (world drawing projects its own). */
    public void polygon(float[] xs, float[] ys, int color) {
        graphics.setTransform(base);
        graphics.setColor(argb(color));
        Path2D.Float path = new Path2D.Float();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        path.closePath();
        graphics.fill(path);
    }

    public void line(float x1, float y1, float x2, float y2, int color) {
        graphics.setTransform(base);
        graphics.setColor(argb(color));
        graphics.draw(new Line2D.Float(x1, y1, x2, y2));
    }

    /** Draws a string with its top at y, as the game's text renderer does; returns where it ends. */
    public int drawString(String text, float x, float y, int color, boolean shadow) {
        if (text == null || text.isEmpty()) {
            return (int) x;
        }
        // The game draws text whose colour has no alpha fully opaque.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        drawnStrings.add(text);
        applyMatrix();
        if (shadow) {
            int shadowColor = (color & 0xFCFCFC) >> 2 | (color & 0xFF000000);
            graphics.setColor(argb(shadowColor));
            // The shadow is offset half a GUI pixel right and down, where the game offsets it by a
            // whole pixel.
            graphics.drawString(text, x + 0.5F, y + 7.5F);
        }
        graphics.setColor(argb(color));
        graphics.drawString(text, x, y + 7.0F);
        return (int) x + class_327.width(text);
    }

    public int stringWidth(String text) {
        return class_327.width(text);
    }

    public void dispose() {
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.dispose();
    }

    public List<String> drawnStrings() {
        return drawnStrings;
    }

    private void applyMatrix() {
        Matrix4f m = matrices.peek();
        // Most fills share one matrix: setting the same transform again costs more than comparing.
        if (m.equals(lastMatrix) && graphics.getTransform().equals(lastTransform)) {
            return;
        }
        lastMatrix.set(m);
        AffineTransform transform = new AffineTransform(base);
        transform.concatenate(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        graphics.setTransform(transform);
        lastTransform = transform;
    }

    private static Color argb(int color) {
        return new Color(color, true);
    }
}
