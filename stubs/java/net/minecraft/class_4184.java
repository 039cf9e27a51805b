// Stand-in for Minecraft's Camera: at the player's eyes; projects world points onto the screen with a
// plain pinhole projection.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 forward = new class_243(0, 0, 1);
    private class_243 right = new class_243(-1, 0, 0);
    private class_243 up = new class_243(0, 1, 0);
    private double focal = 1;
    private int width = 1;
    private int height = 1;

    public class_243 method_19326() {
        return pos;
    }

    public void update(class_1297 entity, double fovDegrees, int width, int height) {
        this.pos = new class_243(entity.method_23317(), entity.eyeY(), entity.method_23321());
        this.forward = entity.lookVector();
        double yaw = Math.toRadians(entity.method_36454()), pitch = Math.toRadians(entity.method_36455());
        this.right = new class_243(-Math.cos(yaw), 0, -Math.sin(yaw));
        this.up = new class_243(-Math.sin(yaw) * Math.sin(pitch), Math.cos(pitch), Math.cos(yaw) * Math.sin(pitch));
        this.width = width;
        this.height = height;
        this.focal = (height / 2.0) / Math.tan(Math.toRadians(fovDegrees) / 2);
    }

    /** World to view space: x right, y up, -z forward, relative to the camera. */
    public Matrix4f viewMatrix() {
        return new Matrix4f(
                (float) right.field_1352, (float) up.field_1352, (float) -forward.field_1352, 0,
                (float) right.field_1351, (float) up.field_1351, (float) -forward.field_1351, 0,
                (float) right.field_1350, (float) up.field_1350, (float) -forward.field_1350, 0,
                0, 0, 0, 1);
    }

    /** Screen position and depth of a view-space point, or null when it is behind the camera. */
    public float[] projectView(float x, float y, float z) {
        if (-z < 0.05F) {
            return null;
        }
        return new float[]{(float) (width / 2.0 + x / -z * focal), (float) (height / 2.0 - y / -z * focal), -z};
    }

    /** Screen position and depth of a world point, or null when it is behind the camera. */
    public float[] project(double x, double y, double z) {
        double dx = x - pos.field_1352, dy = y - pos.field_1351, dz = z - pos.field_1350;
        return projectView((float) (dx * right.field_1352 + dy * right.field_1351 + dz * right.field_1350),
                (float) (dx * up.field_1352 + dy * up.field_1351 + dz * up.field_1350),
                (float) -(dx * forward.field_1352 + dy * forward.field_1351 + dz * forward.field_1350));
    }
}
