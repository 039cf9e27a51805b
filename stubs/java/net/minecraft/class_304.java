// Stand-in for Minecraft's KeyBinding: a key's held state and the presses not yet consumed.
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    /** Every binding made, so input reaches the mod's bindings as well as the game's. */
    private static final List<class_304> ALL = new CopyOnWriteArrayList<>();

    private final String translationKey;
    private final class_3675.class_307 type;
    private final int code;
    private final String category;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
        ALL.add(this);
    }

    public class_304(String translationKey, int code, String category) {
        this(translationKey, class_3675.class_307.field_1668, code, category);
    }

    /** True once for each press not yet consumed. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public String getTranslationKey() {
        return translationKey;
    }

    public String getCategory() {
        return category;
    }

    /** A key or mouse button went down or up: every binding on it follows. */
    public static void onInput(class_3675.class_307 type, int code, boolean down) {
        for (class_304 binding : ALL) {
            if (binding.type == type && binding.code == code) {
                if (down && !binding.pressed) {
                    binding.timesPressed++;
                }
                binding.pressed = down;
            }
        }
    }

    /** Opening a screen lets go of every binding, as the game does. */
    public static void unpressAll() {
        for (class_304 binding : ALL) {
            binding.pressed = false;
            binding.timesPressed = 0;
        }
    }
}
