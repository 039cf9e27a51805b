/*
 * Draws a HUD panel showing the four item stacks read from field_1724 for the ARMOR slots, in a
 * row, and draws nothing when field_1724 is null or field_1690.field_1842 is true.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class ArmorHudModule extends Module {
	/**
	 * The order here sets the left-to-right order of the icons.
	 */
	private static final class_1304[] ARMOR = {
		class_1304.field_6169,
		class_1304.field_6174,
		class_1304.field_6172,
		class_1304.field_6166
	};

	public ArmorHudModule() {
		super("ArmorHUD", "desc.armor_hud", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public void onHudRender(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1690.field_1842) {
			return;
		}

		// Drawing sits between beginElement and endElement, and the panel is placed at 0,0 with
		// the element's default size.
		HudRenderUtil.beginElement(context, HudElement.ARMOR);
		HudRenderUtil.panel(context, 0, 0, HudElement.ARMOR.getDefaultWidth(), HudElement.ARMOR.getDefaultHeight());
		for (int i = 0; i < ARMOR.length; i++) {
			class_1799 stack = client.field_1724.method_6118(ARMOR[i]);
			// Icons sit 19 pixels apart from x 8: slots 0 to 3 land at 8, 27, 46 and 65.
			int itemX = 8 + i * 19;
			// Empty stacks leave their spot blank rather than shifting later icons.
			if (!stack.method_7960()) {
				context.method_51427(stack, itemX, 3);
				context.method_51431(client.field_1772, stack, itemX, 3);
			}
		}
		HudRenderUtil.endElement(context);
	}
}
