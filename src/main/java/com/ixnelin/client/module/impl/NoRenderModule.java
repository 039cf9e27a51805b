/*
 * Declares a visual-category module with no default key; its one override returns the translated
 * "info.no_render" text as display info.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import org.lwjgl.glfw.GLFW;

public final class NoRenderModule extends Module {
    public NoRenderModule() {
        super("NoRender", "desc.no_render", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public String getDisplayInfo() {
        return KozaI18n.t("info.no_render");
    }
}
