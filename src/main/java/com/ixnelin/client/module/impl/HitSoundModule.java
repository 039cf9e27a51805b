/*
 * When onEntityHit reports a hit, plays the current mode's sound through field_1724's method_5783,
 * at most once every 60 ms. onSecondaryClick cycles the mode, and the mode's translated name is
 * the display info.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3417;

import org.lwjgl.glfw.GLFW;

public final class HitSoundModule extends Module {
	private static final long SOUND_COOLDOWN_MS = 60L;

	private Mode mode = Mode.CRYSTAL;
	/**
	 * Starts at 0, so the first hit is not held back by the cooldown.
	 */
	private long lastSoundAtMs;

	public HitSoundModule() {
		super("HitSound", "desc.hit_sound", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
	}

	public void onEntityHit(class_1309 target) {
		if (!isEnabled() || target == null) {
			return;
		}

		class_310 client = class_310.method_1551();
		long now = System.currentTimeMillis();
		// Hits closer than 60 ms to the last played sound are dropped without moving
		// lastSoundAtMs: after a sound at 1000, a hit at 1040 is silent and one at 1060 plays.
		if (client.field_1724 == null || now - lastSoundAtMs < SOUND_COOLDOWN_MS) {
			return;
		}

		lastSoundAtMs = now;
		client.field_1724.method_5783(mode.sound, mode.volume, mode.pitch);
	}

	@Override
	public void onSecondaryClick() {
		Mode[] modes = Mode.values();
		// Cycles CRYSTAL, CLICK, BELL, CLASSIC and back to CRYSTAL.
		mode = modes[(mode.ordinal() + 1) % modes.length];
	}

	@Override
	public String getDisplayInfo() {
		return KozaI18n.t(mode.displayKey);
	}

	private enum Mode {
		CRYSTAL("hitsound.crystal", class_3417.field_26980, 0.80F, 1.65F),
		CLICK("hitsound.click", class_3417.field_14627, 0.55F, 1.35F),
		BELL("hitsound.bell", class_3417.field_17265, 0.45F, 1.85F),
		CLASSIC("hitsound.classic", class_3417.field_15016, 0.65F, 1.15F);

		private final String displayKey;
		private final class_3414 sound;
		private final float volume;
		private final float pitch;

		Mode(String displayKey, class_3414 sound, float volume, float pitch) {
			this.displayKey = displayKey;
			this.sound = sound;
			this.volume = volume;
			this.pitch = pitch;
		}
	}
}
