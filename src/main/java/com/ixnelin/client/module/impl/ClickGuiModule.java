/*
 * Replaces toggling with opening a new ClickGuiScreen, so the module's enabled state is not
 * changed here. isToggleable returns false, which makes ModuleManager's key polling skip it.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.gui.ClickGuiScreen;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ClickGuiModule extends Module {
	public ClickGuiModule() {
		super("ClickGUI", "desc.click_gui", ModuleCategory.CLIENT, GLFW.GLFW_KEY_RIGHT_SHIFT);
	}

	@Override
	public void toggle() {
		class_310.method_1551().method_1507(new ClickGuiScreen());
	}

	@Override
	public boolean isToggleable() {
		return false;
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t("info.clickgui_key");
	}
}
