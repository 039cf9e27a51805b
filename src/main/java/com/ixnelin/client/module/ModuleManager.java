/*
 * Holds modules in registration order and drives them. Each tick it first turns bound key presses
 * into toggles, then ticks every enabled module; hud forwards rendering to enabled modules the
 * same way. pressedKeys carries key state between ticks so that holding a key toggles its module
 * once.
 */
package com.ixnelin.client.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class ModuleManager {
	private final List<Module> modules = new ArrayList<>();
	private final Set<Integer> pressedKeys = new HashSet<>();

	public void register(Module module) {
		modules.add(module);
	}

	public List<Module> all() {
		return Collections.unmodifiableList(modules);
	}

	public List<Module> enabledModules() {
		return modules.stream()
			.filter(Module::isEnabled)
			.toList();
	}

	public void tick(class_310 client) {
		handleKeybinds(client);

		for (Module module : modules) {
			if (module.isEnabled()) {
				module.onTick(client);
			}
		}
	}

	public void hud(class_332 context, class_9779 tickCounter) {
		for (Module module : modules) {
			if (module.isEnabled()) {
				module.onHudRender(context, tickCounter);
			}
		}
	}

	/**
	 * Returns the first registered module that is an instance of type, subclasses included, or
	 * null when none is.
	 */
	public <T extends Module> T get(Class<T> type) {
		return modules.stream()
			.filter(type::isInstance)
			.findFirst()
			.map(type::cast)
			.orElse(null);
	}

	private void handleKeybinds(class_310 client) {
		// While method_22683 is null or field_1755 is set, no toggles happen and held keys are
		// forgotten, so a key still held afterwards toggles again on the next tick.
		if (client.method_22683() == null || client.field_1755 != null) {
			pressedKeys.clear();
			return;
		}

		long window = client.method_22683().method_4490();
		for (Module module : modules) {
			int keyCode = module.getKeyCode();
			// GLFW_KEY_UNKNOWN means no key is bound. Modules whose isToggleable returns false are
			// never toggled from here.
			if (keyCode == GLFW.GLFW_KEY_UNKNOWN || !module.isToggleable()) {
				continue;
			}

			boolean pressed = class_3675.method_15987(window, keyCode);
			// add returns false while the key is already recorded, so one press toggles once; if
			// two modules share a key, only the first registered of them toggles.
			if (pressed && pressedKeys.add(keyCode)) {
				module.toggle();
			} else if (!pressed) {
				pressedKeys.remove(keyCode);
			}
		}
	}
}
