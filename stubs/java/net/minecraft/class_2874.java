// Stand-in for Minecraft's DimensionType: only the ambient light the lightmap reads.
package net.minecraft;

public record class_2874(float ambientLight) {
    public static final class_2874 OVERWORLD = new class_2874(0.0F);
}
