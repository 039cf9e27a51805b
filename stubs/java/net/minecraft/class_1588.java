// Stand-in for Minecraft's HostileEntity: a mob that attacks players.
package net.minecraft;

public class class_1588 extends class_1309 {
    public class_1588(String name, double x, double y, double z) {
        super(name, x, y, z, 0.6F, 1.95F, 0xFF3F7F3F, 20.0F);
    }
}
