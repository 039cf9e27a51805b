/*
 * Reshapes the held-item swing by adding translations, rotations and, in one mode, a scale to a
 * class_4587 matrix stack, depending on one of three modes cycled by onSecondaryClick. apply does
 * nothing while the module is disabled; otherwise it builds three curves from swingProgress and
 * multiplies the main one by strength, which setStrength keeps between 0.2 and 2.2.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_1268;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_7833;
import org.lwjgl.glfw.GLFW;

public final class SwingAnimationModule extends Module {
    private Mode mode = Mode.SLIDE;
    /**
     * The default is assigned directly, without passing through setStrength, and lies inside its
     * range.
     */
    private float strength = 1.35F;

    public SwingAnimationModule() {
        super("SwingAnimation", "desc.swing_animation", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onSecondaryClick() {
        Mode[] modes = Mode.values();
        // Steps SLIDE, SPIN, COMPACT and back to SLIDE by ordinal.
        mode = modes[(mode.ordinal() + 1) % modes.length];
    }

    @Override
    public String getDisplayInfo() {
        return KozaI18n.t(mode.displayKey);
    }

    public void apply(class_4587 matrices, class_1268 hand, float swingProgress) {
        if (!isEnabled()) {
            return;
        }

        // Each curve passes a differently shaped progress times pi through method_15374: raw uses
        // the method_15355 of progress, snap uses its square and settle uses progress as is.
        float raw = class_3532.method_15374(class_3532.method_15355(swingProgress) * (float) Math.PI);
        float snap = class_3532.method_15374(swingProgress * swingProgress * (float) Math.PI);
        float settle = class_3532.method_15374(swingProgress * (float) Math.PI);
        // Only raw is multiplied by strength; snap and settle keep the same size at any strength.
        float power = raw * strength;
        // side is 1 for field_5808 and -1 for any other hand, which mirrors the x offsets and the
        // signed rotations.
        int side = hand == class_1268.field_5808 ? 1 : -1;

        switch (mode) {
            case SLIDE -> {
                matrices.method_46416(side * (0.075F * power + 0.018F * settle), -0.038F * power, -0.145F * power - 0.035F * snap);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(side * (28.0F * power + 6.0F * snap)));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-13.0F * power - 5.0F * settle));
                matrices.method_22907(class_7833.field_40718.rotationDegrees(side * -4.5F * settle));
            }
            case SPIN -> {
                matrices.method_46416(side * 0.025F * settle, -0.018F * power, -0.08F * snap);
                matrices.method_22907(class_7833.field_40718.rotationDegrees(side * (72.0F * power + 18.0F * snap)));
                matrices.method_22907(class_7833.field_40716.rotationDegrees(side * 18.0F * power));
                matrices.method_22907(class_7833.field_40714.rotationDegrees(-6.0F * settle));
            }
            case COMPACT -> {
                // The scale is applied after the translation and rotation, so those offsets stay
                // unscaled and only later drawing is shrunk to 70%.
                float scale = 0.7F;
                matrices.method_46416(side * (0.2F + 0.038F * power), -0.09F - 0.014F * settle, -0.36F - 0.062F * power);
                matrices.method_22907(class_7833.field_40716.rotationDegrees(side * 12.0F * snap));
                matrices.method_22905(scale, scale, scale);
            }
            // Every Mode constant has its own case, so this branch has nothing to do.
            default -> {
            }
        }
    }

    public void setStrength(float strength) {
        // Out-of-range values are pinned to the nearest bound; for example, 0.1 becomes 0.2 and
        // 3.0 becomes 2.2.
        this.strength = class_3532.method_15363(strength, 0.2F, 2.2F);
    }

    /**
     * Each constant carries a translation key that getDisplayInfo passes to KozaI18n.t.
     */
    private enum Mode {
        SLIDE("swing.slide"),
        SPIN("swing.spin"),
        COMPACT("swing.compact");

        private final String displayKey;

        Mode(String displayKey) {
            this.displayKey = displayKey;
        }
    }
}
