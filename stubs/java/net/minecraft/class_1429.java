// Stand-in for Minecraft's AnimalEntity.
package net.minecraft;

public class class_1429 extends class_1309 {
    /**
     * The game's AnimalEntity is abstract; here size and 10 health are fixed.
     */
    public class_1429(String name, double x, double y, double z) {
        super(name, x, y, z, 0.9F, 0.9F, 0xFFF0A0B0, 10.0F);
    }
}
