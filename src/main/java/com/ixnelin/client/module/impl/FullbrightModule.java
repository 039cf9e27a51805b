/*
 * Holds the option saved in previousGamma at 1.0 while enabled: onEnable stores its current value,
 * onTick sets 1.0 every tick, and onDisable writes the stored value back once and clears it.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class FullbrightModule extends Module {
	private Double previousGamma;

	public FullbrightModule() {
		super("Fullbright", "desc.fullbright", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	protected void onEnable() {
		class_310 client = class_310.method_1551();
		previousGamma = client.field_1690.method_42473().method_41753();
	}

	@Override
	protected void onDisable() {
		class_310 client = class_310.method_1551();
		// A null snapshot means there is nothing to restore, as after a second disable.
		if (previousGamma != null) {
			client.field_1690.method_42473().method_41748(previousGamma);
			previousGamma = null;
		}
	}

	@Override
	public void onTick(class_310 client) {
		client.field_1690.method_42473().method_41748(1.0D);
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t("info.fullbright");
	}
}
