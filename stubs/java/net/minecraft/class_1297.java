// Stand-in for Minecraft's Entity: position, look, size, age and the few flags the mod reads.
package net.minecraft;

import java.util.Locale;
import java.util.UUID;

public class class_1297 {
    private static int nextId = 1;

    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    private final float width;
    private final float height;
    /** Colour the stand-in draws the entity in. */
    private final int color;
    protected double x;
    protected double y;
    protected double z;
    protected float yaw;
    protected float pitch;
    /** Age in ticks. */
    public int field_6012;
    private boolean removed;
    private boolean sneaking;
    private boolean sprinting;
    private int fireTicks;
    private class_1297 vehicle;

    public class_1297(String name, double x, double y, double z, float width, float height, int color) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.color = color;
    }

    public int method_5628() {
        return id;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Always the literal name given at construction, where the game's Entity gives its custom name
     * if one is set and otherwise the entity type's name.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_17681() {
        return width;
    }

    public float method_17682() {
        return height;
    }

    public class_238 method_5829() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    public float method_5739(class_1297 other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public class_2350 method_5735() {
        return class_2350.fromYaw(yaw);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public boolean method_5624() {
        return sprinting;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5809() {
        return fireTicks > 0;
    }

    /** Plays a sound at the entity: the stand-in has no audio, so it prints the sound. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        System.out.println(String.format(Locale.ROOT, "[SOUND] %s volume %.2f pitch %.2f", sound.id(), volume, pitch));
    }

    public double eyeY() {
        return y + height * 0.9;
    }

    public int color() {
        return color;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public void setOnFireFor(int ticks) {
        fireTicks = ticks;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch));
    }

    /** The unit vector the entity looks along: yaw 0 faces +z (south), positive pitch looks down. */
    public class_243 lookVector() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new class_243(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public void remove() {
        removed = true;
    }

    /**
     * Only ages the entity and counts its fire down: unlike the game, burning here does no damage.
     */
    public void tick() {
        field_6012++;
        if (fireTicks > 0) {
            fireTicks--;
        }
    }
}
