/*
 * Draws a panel that lists up to three of field_1724's effects from method_6026, sorted by
 * method_5586, each as its translated name, a one-based level and the time left. The whole element
 * is skipped when that collection is empty, so an empty panel never appears.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.Comparator;

import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class PotionHudModule extends Module {
    public PotionHudModule() {
        super("PotionHUD", "desc.potion_hud", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842 || client.field_1724.method_6026().isEmpty()) {
            return;
        }

        class_327 textRenderer = client.field_1772;
        int lines = 0;
        HudRenderUtil.beginElement(context, HudElement.POTIONS);
        HudRenderUtil.panel(context, 0, 0, HudElement.POTIONS.getDefaultWidth(), HudElement.POTIONS.getDefaultHeight());
        context.method_25303(textRenderer, KozaI18n.t("common.effects"), 9, 7, HudRenderUtil.TEXT);

        // Sorting works on a stream copy, ordered by the Comparable value from method_5586, and
        // leaves the source collection as it was.
        for (class_1293 effect : client.field_1724.method_6026().stream()
                .sorted(Comparator.comparing(class_1293::method_5586))
                .toList()) {
            String name = class_2561.method_43471(effect.method_5586()).getString();
            // Effects where method_48559 is true show the translated "common.infinite" text in
            // place of a time.
            String duration = effect.method_48559() ? KozaI18n.t("common.infinite") : formatDuration(effect.method_5584());
            // The level is shown one-based: a method_5578 value of 0 prints as 1.
            String line = name + " " + (effect.method_5578() + 1) + " " + duration;
            context.method_25303(textRenderer, line, 9, 20 + lines * 11, HudRenderUtil.TEXT_DIM);
            lines++;
            if (lines >= 3) {
                break;
            }
        }
        HudRenderUtil.endElement(context);
    }

    private static String formatDuration(int ticks) {
        // This uses 20 ticks per second and truncates partial seconds; for example, 1850 ticks is
        // 92 seconds, which prints as "1:32".
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        int rest = seconds % 60;
        return minutes + ":" + String.format("%02d", rest);
    }
}
