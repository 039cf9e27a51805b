// Stand-in for Minecraft's StatusEffectInstance: an effect's key, duration in ticks (-1 forever) and amplifier.
package net.minecraft;

public class class_1293 {
    private final String translationKey;
    private int duration;
    private final int amplifier;

    public class_1293(String translationKey, int duration, int amplifier) {
        this.translationKey = translationKey;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public String method_5586() {
        return translationKey;
    }

    public int method_5584() {
        return duration;
    }

    public int method_5578() {
        return amplifier;
    }

    public boolean method_48559() {
        return duration == -1;
    }

    /** Counts one tick down; false once the effect has run out. */
    boolean tick() {
        if (method_48559()) {
            return true;
        }
        return --duration > 0;
    }
}
