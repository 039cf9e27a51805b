// Stand-in for Minecraft's OtherClientPlayerEntity: another player in the world.
package net.minecraft;

public class class_745 extends class_742 {
    public class_745(String name, double x, double y, double z) {
        super(name, x, y, z, 0xFF3C6FD8);
    }
}
