/*
 * Draws a keystroke overlay: W, A, S and D tiles laid out as a cross, plus two wider mouse tiles
 * that show the click counts from CpsTracker. A tile gets a lighter fill while its binding's
 * method_1434 returns true. All coordinates are relative to the KEYSTROKES element opened by
 * beginElement.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.input.CpsTracker;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class KeystrokesModule extends Module {
    public KeystrokesModule() {
        super("Keystrokes", "desc.keystrokes", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        HudRenderUtil.beginElement(context, HudElement.KEYSTROKES);
        // Key tiles are 24 wide with 4-pixel gaps, so x 0, 28 and 56 form the bottom row and W at
        // x 28 sits directly above S.
        drawKey(context, 28, 0, "W", client.field_1690.field_1894);
        drawKey(context, 0, 22, "A", client.field_1690.field_1913);
        drawKey(context, 28, 22, "S", client.field_1690.field_1881);
        drawKey(context, 56, 22, "D", client.field_1690.field_1849);
        // Mouse tiles start at y 47, five pixels below the 20-high key row; they are 40 wide, so
        // the second one starts at x 43.
        drawMouse(context, 0, 47, "LMB " + CpsTracker.left(), client.field_1690.field_1886.method_1434());
        drawMouse(context, 43, 47, "RMB " + CpsTracker.right(), client.field_1690.field_1904.method_1434());
        HudRenderUtil.endElement(context);
    }

    private static void drawKey(class_332 context, int x, int y, String text, class_304 binding) {
        // drawKey queries the binding's method_1434 state itself, while drawMouse takes that state
        // as an already computed boolean.
        int color = binding.method_1434() ? 0xCC2D3340 : 0x9907080C;
        HudRenderUtil.roundedFill(context, x, y, 24, 20, 4, color);
        // A one-pixel strip along the tile's top edge, inset 4 on each side, takes the accent
        // colour while the key is held.
        context.method_25294(x + 4, y, x + 20, y + 1, binding.method_1434() ? HudRenderUtil.accent() : 0x664B5563);
        // x + 12 is the middle of the 24-wide tile, and method_25300 is given that point for the
        // label.
        context.method_25300(class_310.method_1551().field_1772, text, x + 12, y + 6, HudRenderUtil.TEXT);
    }

    private static void drawMouse(class_332 context, int x, int y, String text, boolean pressed) {
        int color = pressed ? 0xCC2D3340 : 0x9907080C;
        HudRenderUtil.roundedFill(context, x, y, 40, 18, 4, color);
        // x + 20 is the middle of the 40-wide mouse tile.
        context.method_25300(class_310.method_1551().field_1772, text, x + 20, y + 5, HudRenderUtil.TEXT);
    }
}
