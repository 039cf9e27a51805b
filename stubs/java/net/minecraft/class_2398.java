// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public final class class_2398 {
    /**
     * Unregistered here, unlike the game's registry-bound types.
     */
    public static final class_2400 field_11201 = new class_2400("heart", 0xFFFF3355);
    public static final class_2400 field_11207 = new class_2400("end_rod", 0xFFFFFFFF);
    public static final class_2400 CRIT = new class_2400("crit", 0xFFE0E0A0);
    public static final class_2400 SMOKE = new class_2400("smoke", 0xFF8A8A8A);

    private class_2398() {
    }
}
