/*
 * Draws a small HUD panel listing up to three modules that have a key bound, are toggleable and
 * are currently enabled, each as its name with its key name in brackets. Drawing sits between
 * HudRenderUtil.beginElement and endElement for the KEYBINDS element, and modules are read from
 * IxneLinClient.MODULES in the order that collection gives.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class KeybindManagerModule extends Module {
    public KeybindManagerModule() {
        // GLFW_KEY_UNKNOWN as the key code means this module starts with no key bound.
        super("KeybindManager", "desc.keybind_manager", ModuleCategory.CLIENT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // While field_1724 is null or the field_1842 option is set, nothing is drawn, not even the
        // empty panel.
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        class_327 textRenderer = client.field_1772;
        int lines = 0;
        HudRenderUtil.beginElement(context, HudElement.KEYBINDS);
        HudRenderUtil.panel(context, 0, 0, HudElement.KEYBINDS.getDefaultWidth(), HudElement.KEYBINDS.getDefaultHeight());
        context.method_25303(textRenderer, KozaI18n.t("common.binds"), 9, 7, HudRenderUtil.TEXT);
        for (Module module : IxneLinClient.MODULES.all()) {
            // A module needs all three conditions to get a row, so an enabled module with no key
            // is never listed.
            if (module.getKeyCode() == GLFW.GLFW_KEY_UNKNOWN || !module.isToggleable() || !module.isEnabled()) {
                continue;
            }
            // Rows start at y 20 and step by 11, so the third and last row sits at y 42 under the
            // heading at y 7.
            context.method_25303(textRenderer, module.getName() + " [" + module.getKeyName() + "]", 9, 20 + lines * 11, HudRenderUtil.TEXT_DIM);
            lines++;
            if (lines >= 3) {
                break;
            }
        }
        HudRenderUtil.endElement(context);
    }

    @Override
    public String getDisplayInfo() {
        return KozaI18n.t("info.keybind_manager");
    }
}
