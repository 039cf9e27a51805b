/*
 * Each tick, when field_3913 exists, its method_20622 is true, and the player's method_5715 and
 * method_5765 are both false, calls method_5728(true); it never passes false.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class AutoSprintModule extends Module {
	public AutoSprintModule() {
		super("AutoSprint", "desc.auto_sprint", ModuleCategory.CLIENT, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public void onTick(class_310 client) {
		if (client.field_1724 == null || client.field_1724.field_3913 == null) {
			return;
		}

		if (client.field_1724.field_3913.method_20622() && !client.field_1724.method_5715() && !client.field_1724.method_5765()) {
			client.field_1724.method_5728(true);
		}
	}
}
