// Stand-in for Minecraft's LightmapTextureManager: how bright a light level looks.
package net.minecraft;

public class class_765 {
    public static float method_23284(class_2874 type, int lightLevel) {
        float f = lightLevel / 15.0F;
        float g = f / (4.0F - 3.0F * f);
        return g + type.ambientLight() * (1.0F - g);
    }
}
