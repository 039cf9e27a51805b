/*
 * Has no behavior of its own beyond its label; its display info is the fixed, untranslated text
 * "ClickGUI".
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import org.lwjgl.glfw.GLFW;

public final class DragHudModule extends Module {
	public DragHudModule() {
		super("DragHUD", "desc.drag_hud", ModuleCategory.CLIENT, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public String getDisplayInfo() {
		return "ClickGUI";
	}
}
