// Stand-in for Minecraft's ClientPlayerEntity: the local player, moved by its input.
package net.minecraft;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();

    public class_746(String name, double x, double y, double z) {
        super(name, x, y, z, 0xFF2E8B57);
    }

    /** Moves by the input; sprinting stops without forward movement or while sneaking, as in the game. */
    public void tickMovement(class_315 options) {
        field_3913.update(options);
        setSneaking(field_3913.field_3903);
        if (options.field_1867.method_1434() && field_3913.method_20622() && !method_5715()) {
            method_5728(true);
        }
        if (!field_3913.method_20622() || method_5715()) {
            method_5728(false);
        }
        double speed = method_5715() ? 0.03 : method_5624() ? 0.13 : 0.1;
        double yawRad = Math.toRadians(yaw);
        double forward = field_3913.field_3905 * speed, sideways = field_3913.field_3907 * speed;
        x += -Math.sin(yawRad) * forward + Math.cos(yawRad) * sideways;
        z += Math.cos(yawRad) * forward + Math.sin(yawRad) * sideways;
    }
}
