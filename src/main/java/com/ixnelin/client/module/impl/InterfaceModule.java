/*
 * Renders two HUD parts while a player exists and field_1690.field_1842 is false. The first is an
 * info panel with title, FPS, ping, CPS and facing. The second is a right-aligned list of the
 * other visible enabled modules, rebuilt each frame from MODULES and ordered widest label first.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.input.CpsTracker;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_640;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class InterfaceModule extends Module {
	public InterfaceModule() {
		super("Interface", "desc.interface", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public void onHudRender(class_332 context, class_9779 tickCounter) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 == null || client.field_1690.field_1842) {
			return;
		}

		class_327 text = client.field_1772;
		// drawInfoPanel reads field_1724.method_5735() and relies on the null check above.
		drawInfoPanel(context, client, text);
		drawModuleList(context, client, text);
	}

	private static void drawInfoPanel(class_332 context, class_310 client, class_327 text) {
		HudRenderUtil.beginElement(context, HudElement.INFO);
		HudRenderUtil.panel(context, 0, 0, HudElement.INFO.getDefaultWidth(), HudElement.INFO.getDefaultHeight());
		context.method_25303(text, "IxneLin 1.21", 10, 7, -1);
		HudRenderUtil.label(context, text, "FPS", String.valueOf(client.method_47599()), 10, 19);
		HudRenderUtil.label(context, text, KozaI18n.t("hud.ping"), ping(client) + "ms", 10, 30);
		// CpsTracker trims on read, so these counts fall back even if its tick stops running.
		HudRenderUtil.label(context, text, "CPS", CpsTracker.left() + " | " + CpsTracker.right(), 10, 41);
		HudRenderUtil.label(context, text, KozaI18n.t("hud.direction"), direction(client.field_1724.method_5735()), 10, 52);
		HudRenderUtil.endElement(context);
	}

	private static void drawModuleList(class_332 context, class_310 client, class_327 text) {
		// Stream sorting is stable, so labels of equal width keep registration order; this module
		// itself is left out.
		List<Module> enabled = IxneLinClient.MODULES.enabledModules().stream()
			.filter(Module::isVisible)
			.filter(candidate -> !(candidate instanceof InterfaceModule))
			.sorted(Comparator.comparingInt((Module module) -> -text.method_1727(labelFor(module))))
			.toList();

		int y = 6;
		int screenWidth = client.method_22683().method_4486();
		for (Module module : enabled) {
			String label = labelFor(module);
			int width = text.method_1727(label);
			// Right-aligns each label 8 pixels from the edge: on a 400-wide screen, a 50-wide
			// label starts at x 342, its background at 338, and the accent strip at column 394.
			int x = screenWidth - width - 8;
			HudRenderUtil.roundedFill(context, x - 4, y - 2, screenWidth - x - 1, 13, 4, 0x6607080C);
			context.method_25294(screenWidth - 6, y - 2, screenWidth - 5, y + 11, HudRenderUtil.accent());
			context.method_25303(text, label, x, y, HudRenderUtil.TEXT);
			// Rows are 13 pixels apart starting at y 6: 6, 19, 32.
			y += 13;
		}
	}

	private static int ping(class_310 client) {
		if (client.method_1562() == null || client.field_1724 == null) {
			return 0;
		}

		class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
		// A missing connection, player or list entry reports 0, and a negative value is clamped to
		// 0.
		return entry == null ? 0 : Math.max(entry.method_2959(), 0);
	}

	private static String direction(class_2350 direction) {
		return switch (direction) {
			case field_11043 -> "N";
			case field_11034 -> "E";
			case field_11035 -> "S";
			case field_11039 -> "W";
			// Any other value falls back to method_15434 in upper case.
			default -> direction.method_15434().toUpperCase();
		};
	}

	private static String labelFor(Module module) {
		// getDisplayInfo must not return null. An empty string shows the bare name; otherwise name
		// and info are joined with one space.
		return module.getDisplayInfo().isEmpty() ? module.getName() : module.getName() + " " + module.getDisplayInfo();
	}
}
