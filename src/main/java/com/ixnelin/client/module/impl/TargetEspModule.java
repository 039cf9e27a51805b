/*
 * Draws a line outline around the entity returned by TargetTracker.target during world rendering,
 * using the HUD accent colour. The static render entry point looks the module up in
 * IxneLinClient.MODULES and forwards the call only when the module exists and is enabled.
 * onWorldRender then widens the target's box slightly, moves it to coordinates relative to the
 * camera and writes it to a line buffer.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;
import com.ixnelin.client.target.TargetTracker;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_761;
import org.lwjgl.glfw.GLFW;

public final class TargetEspModule extends Module {
    public TargetEspModule() {
        super("TargetESP", "desc.target_esp", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    public static void render(WorldRenderContext context) {
        TargetEspModule module = IxneLinClient.MODULES.get(TargetEspModule.class);
        if (module != null && module.isEnabled()) {
            module.onWorldRender(context);
        }
    }

    @Override
    public String getDisplayInfo() {
        return KozaI18n.t("target_esp.box");
    }

    private void onWorldRender(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        class_1309 target = TargetTracker.target(client);
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        // Without a target, a matrix stack or a consumer provider, nothing is drawn for this
        // frame.
        if (target == null || matrices == null || consumers == null) {
            return;
        }

        class_243 camera = context.camera().method_19326();
        // The box grows by 0.08, 0.12 and 0.08 through method_1009, then is offset by the negated
        // camera position so it is expressed relative to the camera.
        class_238 box = target.method_5829().method_1009(0.08, 0.12, 0.08).method_989(-camera.field_1352, -camera.field_1351, -camera.field_1350);
        class_4588 lines = consumers.getBuffer(class_1921.method_23594());
        int color = HudRenderUtil.accent();
        // Red, green and blue come from bits 16-23, 8-15 and 0-7 of the accent colour, each
        // divided by 255, while alpha is fixed at 0.92; for example, 0x33CC99 gives 0.2, 0.8 and
        // 0.6.
        class_761.method_22982(matrices, lines, box,
                ((color >> 16) & 0xFF) / 255.0F,
                ((color >> 8) & 0xFF) / 255.0F,
                (color & 0xFF) / 255.0F,
                0.92F);
    }
}
