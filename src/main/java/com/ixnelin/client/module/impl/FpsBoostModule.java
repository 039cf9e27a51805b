/*
 * Forces fourteen client options toward cheaper values while enabled and puts the earlier values
 * back when disabled. onEnable snapshots them into the previous* fields before applying. onTick
 * reapplies every tick, so changes made meanwhile are overwritten. onDisable writes the snapshot
 * back, so the fields matter only between an onEnable and the matching onDisable.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;
import net.minecraft.class_4063;
import net.minecraft.class_4066;
import net.minecraft.class_5365;

import org.lwjgl.glfw.GLFW;

public final class FpsBoostModule extends Module {
	/**
	 * previousClouds doubles as the marker that a snapshot exists; onDisable checks only it and
	 * clears only it.
	 */
	private class_4063 previousClouds;
	private class_5365 previousGraphics;
	private class_4066 previousParticles;
	private Boolean previousShadows;
	private Boolean previousVsync;
	private Boolean previousBobView;
	private Integer previousViewDistance;
	private Integer previousSimulationDistance;
	private Integer previousMipmapLevels;
	private Integer previousBiomeBlendRadius;
	private Integer previousMaxFps;
	private Double previousEntityDistanceScaling;
	private Double previousDistortionEffectScale;
	private Double previousFovEffectScale;

	public FpsBoostModule() {
		super("FpsBoost", "desc.fps_boost", ModuleCategory.CLIENT, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	protected void onEnable() {
		class_310 client = class_310.method_1551();
		// The snapshot must be read before apply, or it would capture the forced values; calling
		// onEnable again overwrites any earlier snapshot.
		previousClouds = client.field_1690.method_42528().method_41753();
		previousGraphics = client.field_1690.method_42534().method_41753();
		previousParticles = client.field_1690.method_42475().method_41753();
		previousShadows = client.field_1690.method_42435().method_41753();
		previousVsync = client.field_1690.method_42433().method_41753();
		previousBobView = client.field_1690.method_42448().method_41753();
		previousViewDistance = client.field_1690.method_42503().method_41753();
		previousSimulationDistance = client.field_1690.method_42510().method_41753();
		previousMipmapLevels = client.field_1690.method_42563().method_41753();
		previousBiomeBlendRadius = client.field_1690.method_41805().method_41753();
		previousMaxFps = client.field_1690.method_42524().method_41753();
		previousEntityDistanceScaling = client.field_1690.method_42517().method_41753();
		previousDistortionEffectScale = client.field_1690.method_42453().method_41753();
		previousFovEffectScale = client.field_1690.method_42454().method_41753();
		apply(client);
	}

	@Override
	protected void onDisable() {
		class_310 client = class_310.method_1551();
		// Without a snapshot, as on a disable with no earlier enable or on a second disable,
		// nothing is restored.
		if (previousClouds == null) {
			return;
		}

		// Restores each option to the exact value read in onEnable, including options apply only
		// capped, so a previousViewDistance of 12 that was cut to 6 returns to 12.
		client.field_1690.method_42528().method_41748(previousClouds);
		client.field_1690.method_42534().method_41748(previousGraphics);
		client.field_1690.method_42475().method_41748(previousParticles);
		client.field_1690.method_42435().method_41748(previousShadows);
		client.field_1690.method_42433().method_41748(previousVsync);
		client.field_1690.method_42448().method_41748(previousBobView);
		client.field_1690.method_42503().method_41748(previousViewDistance);
		client.field_1690.method_42510().method_41748(previousSimulationDistance);
		client.field_1690.method_42563().method_41748(previousMipmapLevels);
		client.field_1690.method_41805().method_41748(previousBiomeBlendRadius);
		client.field_1690.method_42524().method_41748(previousMaxFps);
		client.field_1690.method_42517().method_41748(previousEntityDistanceScaling);
		client.field_1690.method_42453().method_41748(previousDistortionEffectScale);
		client.field_1690.method_42454().method_41748(previousFovEffectScale);
		previousClouds = null;
	}

	@Override
	public void onTick(class_310 client) {
		apply(client);
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t("info.fps_boost");
	}

	private static void apply(class_310 client) {
		// Most options get fixed values each time, for example 0 for the options saved as
		// previousMipmapLevels and previousBiomeBlendRadius and 0.5 for
		// previousEntityDistanceScaling.
		client.field_1690.method_42528().method_41748(class_4063.field_18162);
		client.field_1690.method_42534().method_41748(class_5365.field_25427);
		client.field_1690.method_42475().method_41748(class_4066.field_18199);
		client.field_1690.method_42435().method_41748(false);
		client.field_1690.method_42433().method_41748(false);
		client.field_1690.method_42448().method_41748(false);
		client.field_1690.method_42563().method_41748(0);
		client.field_1690.method_41805().method_41748(0);
		client.field_1690.method_42517().method_41748(0.5);
		client.field_1690.method_42453().method_41748(0.0);
		client.field_1690.method_42454().method_41748(0.0);
		// These three adjust the current value instead of setting a constant. The option saved as
		// previousMaxFps is raised to at least 260; previousViewDistance's option is capped at 6
		// and previousSimulationDistance's at 4, so 12 becomes 6 and 3 stays 3.
		client.field_1690.method_42524().method_41748(Math.max(client.field_1690.method_42524().method_41753(), 260));
		client.field_1690.method_42503().method_41748(Math.min(client.field_1690.method_42503().method_41753(), 6));
		client.field_1690.method_42510().method_41748(Math.min(client.field_1690.method_42510().method_41753(), 4));
	}
}
