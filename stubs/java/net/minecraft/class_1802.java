// Stand-in for Minecraft's Items: the items the stand-in world hands out.
package net.minecraft;

/**
 * Plain unregistered records, only seven of the game's items.
 */
public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792("air", 0);
    public static final class_1792 field_8288 = new class_1792("totem_of_undying", 0xFFE8C547);
    public static final class_1792 DIAMOND_HELMET = new class_1792("diamond_helmet", 0xFF4EE2EC);
    public static final class_1792 IRON_CHESTPLATE = new class_1792("iron_chestplate", 0xFFD8D8D8);
    public static final class_1792 GOLDEN_BOOTS = new class_1792("golden_boots", 0xFFF5D33B);
    public static final class_1792 IRON_SWORD = new class_1792("iron_sword", 0xFFC6C6C6);
    public static final class_1792 LEATHER_HELMET = new class_1792("leather_helmet", 0xFF8B5A2B);

    private class_1802() {
    }
}
