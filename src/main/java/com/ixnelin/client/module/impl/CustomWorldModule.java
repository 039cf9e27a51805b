/*
 * Adjusts the values passed to skyColor, cloudsColor and starBrightness toward one of three
 * palettes, and scatters ambient particles around the player while enabled. Each hook takes the
 * unmodified value plus tickDelta and returns it unchanged when disabled. Every palette swings
 * with a shared pulse taken from field_1687's method_8532 time. onSecondaryClick cycles the
 * palette in declaration order.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;

import org.lwjgl.glfw.GLFW;

public final class CustomWorldModule extends Module {
	private static final int AMBIENT_PARTICLE_DELAY = 5;
	private static final int AMBIENT_PARTICLES_PER_TICK = 2;

	private Mode mode = Mode.AURORA;

	public CustomWorldModule() {
		super("CustomWorld", "desc.custom_world", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
	}

	@Override
	public void onSecondaryClick() {
		Mode[] modes = Mode.values();
		// Wraps with modulo: COSMOS, the last constant, goes back to AURORA.
		mode = modes[(mode.ordinal() + 1) % modes.length];
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t(mode.displayKey);
	}

	@Override
	public void onTick(class_310 client) {
		// Spawns only on ticks where field_6012 is a multiple of 5, for example 0, 5 and 10.
		if (client.field_1687 == null || client.field_1724 == null || client.field_1724.field_6012 % AMBIENT_PARTICLE_DELAY != 0) {
			return;
		}

		spawnAmbientParticles(client);
	}

	public class_243 skyColor(class_243 original, float tickDelta) {
		if (!isEnabled()) {
			return original;
		}

		double pulse = pulse(tickDelta);
		// Switch expressions over Mode must cover every constant, so a new mode needs a case here,
		// in cloudsColor and in starBrightness. With pulse 0.5, AURORA gives (0.10, 0.17, 0.40).
		class_243 custom = switch (mode) {
			case AURORA -> new class_243(0.08 + pulse * 0.04, 0.12 + pulse * 0.10, 0.30 + pulse * 0.20);
			case SUNSET -> new class_243(0.38 + pulse * 0.12, 0.18 + pulse * 0.06, 0.34 + pulse * 0.12);
			case COSMOS -> new class_243(0.025 + pulse * 0.025, 0.035 + pulse * 0.035, 0.12 + pulse * 0.10);
		};
		return original.method_35590(custom, 0.78);
	}

	public class_243 cloudsColor(class_243 original, float tickDelta) {
		if (!isEnabled()) {
			return original;
		}

		double pulse = pulse(tickDelta);
		class_243 custom = switch (mode) {
			case AURORA -> new class_243(0.62 + pulse * 0.10, 0.50 + pulse * 0.18, 0.95);
			case SUNSET -> new class_243(1.0, 0.52 + pulse * 0.16, 0.72 + pulse * 0.10);
			case COSMOS -> new class_243(0.34 + pulse * 0.08, 0.32 + pulse * 0.08, 0.58 + pulse * 0.15);
		};
		return original.method_35590(custom, 0.70);
	}

	public float starBrightness(float original, float tickDelta) {
		if (!isEnabled()) {
			return original;
		}

		float base = switch (mode) {
			case AURORA -> 0.65F;
			case SUNSET -> 0.42F;
			case COSMOS -> 0.88F;
		};
		// Never lowers the incoming value: AURORA at pulse 1 asks for 0.77, so an original of 0.9
		// passes through.
		return Math.max(original, base + (float) pulse(tickDelta) * 0.12F);
	}

	private static double pulse(float tickDelta) {
		class_310 client = class_310.method_1551();
		long time = client.field_1687 == null ? 0L : client.field_1687.method_8532();
		// Maps method_15374's result r to (r + 1) * 0.5, so an r from -1 to 1 gives 0 to 1. With
		// no field_1687 the time is 0, and only tickDelta moves the pulse.
		return (class_3532.method_15374((time + tickDelta) * 0.0035F) + 1.0F) * 0.5;
	}

	private static void spawnAmbientParticles(class_310 client) {
		ThreadLocalRandom random = ThreadLocalRandom.current();
		// Each call places two particles on a horizontal ring 18 to 42 blocks out from the
		// player's method_23317/method_23321 position, from 3 below to 9 above method_23318. They
		// drift a little sideways and never downward.
		for (int i = 0; i < AMBIENT_PARTICLES_PER_TICK; i++) {
			// upper bound is a full turn at float precision
			double angle = random.nextDouble(0.0, 6.2831855F);
			double distance = random.nextDouble(18.0, 42.0);
			double x = client.field_1724.method_23317() + Math.cos(angle) * distance;
			double y = client.field_1724.method_23318() + random.nextDouble(-3.0, 9.0);
			double z = client.field_1724.method_23321() + Math.sin(angle) * distance;
			double velocityX = random.nextDouble(-0.03, 0.03);
			double velocityY = random.nextDouble(0.0, 0.018);
			double velocityZ = random.nextDouble(-0.03, 0.03);
			ParticlesModule.spawnImportant(client, class_2398.field_11207, x, y, z, velocityX, velocityY, velocityZ);
		}
	}

	private enum Mode {
		AURORA("custom_world.aurora"),
		SUNSET("custom_world.sunset"),
		COSMOS("custom_world.cosmos");

		private final String displayKey;

		Mode(String displayKey) {
			this.displayKey = displayKey;
		}
	}
}
