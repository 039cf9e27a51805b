// Stand-in for Minecraft's HitResult: what the crosshair points at (here a miss).
package net.minecraft;

public class class_239 {
    public static final class_239 MISS = new class_239();
}
