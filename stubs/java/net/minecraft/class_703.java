// Stand-in for Minecraft's Particle: a coloured dot that drifts and ages.
package net.minecraft;

public class class_703 {
    final class_2394 type;
    double x, y, z;
    final double velocityX, velocityY, velocityZ;
    int age;
    final int maxAge;

    public class_703(class_2394 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ, int maxAge) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.z = z;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.velocityZ = velocityZ;
        this.maxAge = maxAge;
    }

    public class_2394 type() {
        return type;
    }

    /**
     * This stub only moves by a fixed velocity; Minecraft's Particle also applies gravity and
     * slows the velocity each tick.
     */
    boolean tick() {
        x += velocityX;
        y += velocityY;
        z += velocityZ;
        return ++age < maxAge;
    }
}
