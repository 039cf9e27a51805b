package com.ixnelin.client.module;

import com.ixnelin.client.i18n.KozaI18n;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Base of every module: name, translated description, category, key and the enabled state. The
 * hooks do nothing unless a module overrides them.
 */
public abstract class Module {
	private static final String KEY_PREFIX = "GLFW_KEY_";

	private final String name;
	private final String descriptionKey;
	private final ModuleCategory category;
	/**
	 * -1 (GLFW_KEY_UNKNOWN) means no key is bound.
	 */
	private int keyCode;
	private boolean enabled;

	protected Module(String name, String descriptionKey, ModuleCategory category, int keyCode) {
		this.name = name;
		this.descriptionKey = descriptionKey;
		this.category = category;
		this.keyCode = keyCode;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return KozaI18n.t(descriptionKey);
	}

	public ModuleCategory getCategory() {
		return category;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * onEnable and onDisable run only on a real change, so enabling twice saves settings once.
	 */
	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) {
			return;
		}
		this.enabled = enabled;
		if (enabled) {
			onEnable();
		} else {
			onDisable();
		}
	}

	public void toggle() {
		setEnabled(!enabled);
	}

	protected void onEnable() {
	}

	protected void onDisable() {
	}

	public void onTick(class_310 client) {
	}

	public void onHudRender(class_332 context, class_9779 tickCounter) {
	}

	public void onSecondaryClick() {
	}

	public String getDisplayInfo() {
		return "";
	}

	public boolean isVisible() {
		return true;
	}

	public boolean isToggleable() {
		return true;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public void setKeyCode(int keyCode) {
		this.keyCode = keyCode;
	}

	/**
	 * The GLFW_KEY_ field name without its prefix ("Z", "RIGHT_SHIFT", "F5"), so that
	 * IxneLinCommands can read it back; "common.none" when no key is bound.
	 */
	public String getKeyName() {
		if (keyCode == GLFW.GLFW_KEY_UNKNOWN) {
			return KozaI18n.t("common.none");
		}
		for (Field field : GLFW.class.getFields()) {
			// GLFW_KEY_LAST shares its code with the last real key, so it is never the name.
			if (field.getName().startsWith(KEY_PREFIX) && !field.getName().equals("GLFW_KEY_LAST")
					&& field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
				try {
					if (field.getInt(null) == keyCode) {
						return field.getName().substring(KEY_PREFIX.length());
					}
				} catch (IllegalAccessException ignored) {
					// Public static fields are always readable.
				}
			}
		}
		return String.valueOf(keyCode);
	}
}
