/*
 * Declares a visual module bound to the C key by default, whose HUD info is that key's current
 * name.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import org.lwjgl.glfw.GLFW;

public final class ZoomModule extends Module {
    public ZoomModule() {
        super("Zoom", "desc.zoom", ModuleCategory.VISUAL, GLFW.GLFW_KEY_C);
    }

    @Override
    public String getDisplayInfo() {
        return getKeyName();
    }
}
