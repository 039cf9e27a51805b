/*
 * Saves the server from mc.method_1558() while it is non-null; when it is null, field_1687 is null
 * and field_1755 is a class_419, counts ticks and calls class_412.method_36877 with the saved
 * server every 100 ticks.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.Map;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_9112;

import org.lwjgl.glfw.GLFW;

/**
 * Reconnects to the last server if the connection was dropped.
 */
public final class AutoReconnectModule extends Module {

	private class_642 lastServer;
	private int delayTicks;

	public AutoReconnectModule() {
		super("AutoReconnect", "desc.auto_reconnect", ModuleCategory.CLIENT, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public void onTick(class_310 mc) {
		// A non-null result restarts the countdown.
		if (mc.method_1558() != null) {
			lastServer = mc.method_1558();
			delayTicks = 0;
			return;
		}
		if (mc.field_1687 != null || !(mc.field_1755 instanceof class_419)) {
			return;
		}
		if (lastServer == null) {
			return;
		}
		delayTicks++;
		// The counter resets, so a failed attempt retries 100 ticks later.
		if (delayTicks >= 100) {
			delayTicks = 0;
			class_412.method_36877(mc.field_1755, mc, class_639.method_2950(lastServer.field_3761), lastServer,
				false, new class_9112(Map.of()));
		}
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t("info.auto_reconnect");
	}
}
