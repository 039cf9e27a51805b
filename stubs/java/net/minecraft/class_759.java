// Stand-in for Minecraft's HeldItemRenderer: the first-person item, moved by the swing, drawn as a blade
// through the matrix stack.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_759 {
    private Matrix4f lastItemMatrix = new Matrix4f();

    public void method_3228(class_742 player, float tickDelta, float pitch, class_1268 hand, float swingProgress, class_1799 item,
                            float equipProgress, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        int side = hand == class_1268.field_5808 ? 1 : -1;
        float root = class_3532.method_15355(swingProgress);
        matrices.method_46416(side * -0.4F * class_3532.method_15374(root * (float) Math.PI),
                0.2F * class_3532.method_15374(root * (float) Math.PI * 2),
                -0.2F * class_3532.method_15374(swingProgress * (float) Math.PI));
        matrices.method_46416(side * 0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-60.0F * class_3532.method_15374(root * (float) Math.PI)));
        lastItemMatrix = new Matrix4f(matrices.peek());
        // Any non-empty item is drawn as one flat quad in its item colour, and the light argument
        // goes unused; Minecraft draws the item's model, lit by that value.
        if (!item.method_7960()) {
            Matrix4f m = matrices.peek();
            Vector3f[] blade = {m.transformPosition(new Vector3f(-0.03F, 0.0F, 0.0F)), m.transformPosition(new Vector3f(0.03F, 0.0F, 0.0F)),
                    m.transformPosition(new Vector3f(0.03F, 0.3F, 0.0F)), m.transformPosition(new Vector3f(-0.03F, 0.3F, 0.0F))};
            vertexConsumers.getBuffer(class_1921.method_23594()).quad(blade, item.method_7909().color());
        }
        matrices.method_22909();
    }

    /** The matrix the held item was last drawn with. */
    public Matrix4f lastItemMatrix() {
        return lastItemMatrix;
    }
}
