// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    /**
     * Concrete here, though the game's PlayerEntity is abstract.
     */
    public class_1657(String name, double x, double y, double z, int color) {
        super(name, x, y, z, 0.6F, 1.8F, color, 20.0F);
    }
}
