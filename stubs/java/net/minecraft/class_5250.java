// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.Map;

public class class_5250 implements class_2561 {
    /** The few translation keys the stand-in game shows. */
    private static final Map<String, String> EN_US = Map.of(
            "effect.minecraft.speed", "Speed",
            "effect.minecraft.night_vision", "Night Vision",
            "effect.minecraft.regeneration", "Regeneration");

    /**
     * Holds one string and no siblings, so getString returns it alone, where the game's text also
     * appends its siblings.
     */
    private final String text;
    private class_2583 style = class_2583.field_24360;

    class_5250(String text) {
        this.text = text;
    }

    static String translate(String key) {
        return EN_US.getOrDefault(key, key);
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
