/*
 * Overrides two game-renderer steps: the field-of-view calculation and the floating-item
 * animation. Both hooks run at HEAD and cancel the vanilla method, so when they fire none of the
 * original code runs.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.NoRenderModule;
import com.ixnelin.client.module.impl.ZoomModule;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    @Inject(method = "method_3196", at = @At("HEAD"), cancellable = true)
    private void ixneLin$zoom(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Double> cir) {
        ZoomModule module = IxneLinClient.MODULES.get(ZoomModule.class);
        // Setting a return value at HEAD skips the vanilla calculation entirely, so camera state
        // and the changingFov flag are ignored while zoom is enabled.
        if (module != null && module.isEnabled()) {
            // Fixed narrow field of view while zooming
            cir.setReturnValue(25.0);
        }
    }

    @Inject(method = "method_3189", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelTotemAnimation(class_1799 floatingItem, CallbackInfo ci) {
        NoRenderModule module = IxneLinClient.MODULES.get(NoRenderModule.class);
        // Only the one item type checked here is suppressed, and other floating items still
        // animate. The item check comes last, so the stack is only inspected when the module is
        // on.
        if (module != null && module.isEnabled() && floatingItem.method_31574(class_1802.field_8288)) {
            ci.cancel();
        }
    }
}
