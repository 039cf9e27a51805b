/*
 * Draws a heads-up card for the entity the target tracker currently holds. The card shows a framed
 * live model, the name passed through the name protector, health including absorption, distance, a
 * colored health bar and worn armor. Rendering takes three passes: the card and model frame inside
 * the element transform, then the entity model in absolute screen coordinates scaled by hand to
 * match the layout, then text, bar and armor back inside the transform. Nothing is drawn when
 * there is no player, the HUD is hidden, or no valid target exists.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudLayout;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;
import com.ixnelin.client.protection.NameProtector;
import com.ixnelin.client.target.TargetTracker;

import java.util.Locale;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_490;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class TargetHudModule extends Module {
    // Head, chest, legs, feet
    private static final class_1304[] ARMOR = new class_1304[]{
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    public TargetHudModule() {
        super("TargetHUD", "desc.target_hud", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Returns before any lookup when no player exists or the game options hide the HUD.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        // The tracker clears its stored target when the entity is gone, dead or stale, so a null
        // here covers all of those cases.
        class_1309 target = TargetTracker.target(client);
        if (target == null) {
            return;
        }

        class_327 font = client.field_1772;
        // These coordinates are local to the element, because the begin/end element calls apply
        // its position and scale.
        int x = 0;
        int y = 0;
        int targetWidth = HudElement.TARGET.getDefaultWidth();
        int height = HudElement.TARGET.getDefaultHeight();
        // Absorption is added to both current and maximum health, so a full-health 20 HP target
        // with 4 absorption shows 24 of 24 and a full bar. Health floors at 0 and the maximum at
        // 1, which avoids a negative reading or a division by zero.
        float health = Math.max(0.0F, target.method_6032() + target.method_6067());
        float maxHealth = Math.max(1.0F, target.method_6063() + target.method_6067());
        float ratio = clamp(health / maxHealth, 0.0F, 1.0F);
        // 84 pixels are reserved for the model frame and margins. With a 184-pixel card and a
        // ratio of 0.7 the bar is 70 pixels wide, and the cast truncates toward zero.
        int barWidth = (int) ((targetWidth - 84) * ratio);
        String name = NameProtector.protect(target.method_5477().getString());
        // Locale.ROOT keeps a dot as the decimal separator whatever the user's locale is.
        String healthText = String.format(Locale.ROOT, "%.1f HP", health);
        String distanceText = String.format(Locale.ROOT, "%.1fm", client.field_1724.method_5739(target));

        HudRenderUtil.beginElement(context, HudElement.TARGET);
        drawCard(context, x, y, targetWidth, height);
        drawTargetModelFrame(context, x, y);
        HudRenderUtil.endElement(context);

        // The entity model is drawn in absolute screen coordinates, outside the element transform
        drawTargetModel(context, target);

        HudRenderUtil.beginElement(context, HudElement.TARGET);
        int textX = x + 72;
        context.method_25303(font, trim(font, name, targetWidth - 84), textX, y + 9, HudRenderUtil.TEXT);

        context.method_25303(font, healthText, textX, y + 23, healthColor(ratio));
        // Right-aligns the distance 10 pixels from the card's right edge by subtracting its
        // measured width.
        context.method_25303(font, distanceText, x + targetWidth - font.method_1727(distanceText) - 10, y + 23, HudRenderUtil.TEXT_DIM);

        // The bar is a full-width dark track, then the health-colored fill over its left part,
        // then a thin soft strip beneath. The fill must be drawn after the track or the track
        // would cover it.
        context.method_25294(textX, y + 38, x + targetWidth - 12, y + 43, HudRenderUtil.accentDark());
        context.method_25294(textX, y + 38, textX + barWidth, y + 43, healthColor(ratio));
        context.method_25294(textX, y + 43, x + targetWidth - 12, y + 45, HudRenderUtil.accentSoft());

        drawArmor(context, client, target, textX, y + 49);
        HudRenderUtil.endElement(context);
    }

    @Override
    public String getDisplayInfo() {
        class_1309 target = TargetTracker.target(class_310.method_1551());
        // Shows the protected target name, or the translated no-target text, as module info. The
        // tracker lookup also runs its validation and may clear the target.
        return target == null ? KozaI18n.t("target.no_target") : NameProtector.protect(target.method_5477().getString());
    }

    private static void drawCard(class_332 context, int x, int y, int width, int height) {
        HudRenderUtil.roundedFill(context, x, y, width, height, 6, 0xD807080C);
        context.method_25294(x + 6, y, x + width - 6, y + 1, HudRenderUtil.accentSoft());
    }

    private static void drawTargetModelFrame(class_332 context, int x, int y) {
        int frameX1 = x + 7;
        int frameY1 = y + 7;
        int frameX2 = x + 64;
        int frameY2 = y + 64;
        HudRenderUtil.roundedFill(context, frameX1 - 2, frameY1 - 2, frameX2 - frameX1 + 4, frameY2 - frameY1 + 4, 5, 0xAA11141A);
        context.method_25294(frameX1 + 3, frameY1 - 2, frameX2 - 3, frameY1 - 1, HudRenderUtil.accentSoft());
    }

    private static void drawTargetModel(class_332 context, class_1309 target) {
        // Recomputes the frame from the stored layout position and scale, because this draw
        // happens outside the element transform. At scale 1 the corners match the 7 and 64 offsets
        // used by drawTargetModelFrame.
        float scale = HudLayout.scale(HudElement.TARGET);
        int x = HudLayout.x(HudElement.TARGET);
        int y = HudLayout.y(HudElement.TARGET);
        int frameX1 = x + Math.round(7.0F * scale);
        int frameY1 = y + Math.round(7.0F * scale);
        int frameX2 = x + Math.round(64.0F * scale);
        int frameY2 = y + Math.round(64.0F * scale);
        int centerX = (frameX1 + frameX2) / 2;
        int centerY = (frameY1 + frameY2) / 2;

        // Fit the larger of height and weighted width into the frame
        float targetHeight = Math.max(target.method_17682(), target.method_17681() * 1.65F);
        // Example: an entity 1.8 tall and 0.6 wide gives max(1.8, 0.99) = 1.8, and 51 / 1.8 is
        // about 28.3. That stays within 12..30 and rounds to 28 at scale 1. A very small entity is
        // capped at 30 and a very tall one floored at 12. The minimum of 4 only matters at small
        // layout scales.
        float scaleForFrame = 51.0F / Math.max(1.0F, targetHeight);
        int size = Math.max(4, Math.round(clamp(scaleForFrame, 12.0F, 30.0F) * scale));
        // Passing the frame center as the look point keeps the model facing straight out of the
        // frame.
        class_490.method_2486(context, frameX1, frameY1, frameX2, frameY2, size, 0.0625F, centerX, centerY, target);
    }

    private static void drawArmor(class_332 context, class_310 client, class_1309 target, int x, int y) {
        for (int i = 0; i < ARMOR.length; i++) {
            class_1799 stack = target.method_6118(ARMOR[i]);
            // Empty slots are skipped but keep their position, so boots always sit 54 pixels to
            // the right of the first slot.
            if (stack.method_7960()) {
                continue;
            }

            int slotX = x + i * 18;
            context.method_51427(stack, slotX, y);
            // Draws the stack's overlay, such as its count or durability bar, over the item icon.
            context.method_51431(client.field_1772, stack, slotX, y);
        }
    }

    /**
     * The thresholds are strict. A ratio of 0.7 uses the accent, exactly 0.65 or 0.5 uses the
     * middle color, and 0.35 or below uses the low color.
     */
    private static int healthColor(float ratio) {
        if (ratio > 0.65F) {
            return HudRenderUtil.accent();
        }
        if (ratio > 0.35F) {
            return 0xFFFFD166;
        }
        return 0xFFFF6B6B;
    }

    /**
     * Widths are pixel widths measured by the font. The loop removes one trailing character at a
     * time until the text plus an ellipsis fits. If even the ellipsis alone is too wide, the text
     * empties and only the ellipsis is returned.
     */
    private static String trim(class_327 font, String text, int width) {
        if (font.method_1727(text) <= width) {
            return text;
        }

        String trimmed = text;
        while (!trimmed.isEmpty() && font.method_1727(trimmed + "...") > width) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed + "...";
    }

    /**
     * Bounds the value to the range from min to max, and expects min to be no greater than max.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
