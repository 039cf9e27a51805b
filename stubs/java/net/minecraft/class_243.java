// Stand-in for Minecraft's Vec3d: an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    /** Linear interpolation towards other by delta. */
    public class_243 method_35590(class_243 other, double delta) {
        return new class_243(field_1352 + (other.field_1352 - field_1352) * delta,
                field_1351 + (other.field_1351 - field_1351) * delta,
                field_1350 + (other.field_1350 - field_1350) * delta);
    }

    public double distanceTo(class_243 other) {
        double dx = other.field_1352 - field_1352, dy = other.field_1351 - field_1351, dz = other.field_1350 - field_1350;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    @Override
    public String toString() {
        return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
    }
}
