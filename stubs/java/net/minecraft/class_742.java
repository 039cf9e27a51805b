// Stand-in for Minecraft's AbstractClientPlayerEntity: a player as the client sees it.
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(String name, double x, double y, double z, int color) {
        super(name, x, y, z, color);
    }
}
