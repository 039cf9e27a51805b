/*
 * Recolours the client world's sky and clouds and rescales star brightness while the custom world
 * module is enabled. Each hook runs at RETURN, so vanilla computes its value first, and the module
 * gets that value plus the tick delta to transform. When the module is missing or disabled, the
 * vanilla result passes through untouched.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.CustomWorldModule;

import net.minecraft.class_243;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_638.class)
public abstract class ClientWorldMixin {
    @Inject(method = "method_23777", at = @At("RETURN"), cancellable = true)
    private void ixneLin$customSkyColor(class_243 cameraPos, float tickDelta, CallbackInfoReturnable<class_243> cir) {
        CustomWorldModule module = IxneLinClient.MODULES.get(CustomWorldModule.class);
        // The module is looked up on every call, not cached, so toggling it takes effect on the
        // next call. A null lookup is treated the same as a disabled module.
        if (module != null && module.isEnabled()) {
            cir.setReturnValue(module.skyColor(cir.getReturnValue(), tickDelta));
        }
    }

    @Inject(method = "method_23785", at = @At("RETURN"), cancellable = true)
    private void ixneLin$customCloudsColor(float tickDelta, CallbackInfoReturnable<class_243> cir) {
        CustomWorldModule module = IxneLinClient.MODULES.get(CustomWorldModule.class);
        if (module != null && module.isEnabled()) {
            cir.setReturnValue(module.cloudsColor(cir.getReturnValue(), tickDelta));
        }
    }

    @Inject(method = "method_23787", at = @At("RETURN"), cancellable = true)
    private void ixneLin$customStarBrightness(float tickDelta, CallbackInfoReturnable<Float> cir) {
        CustomWorldModule module = IxneLinClient.MODULES.get(CustomWorldModule.class);
        if (module != null && module.isEnabled()) {
            cir.setReturnValue(module.starBrightness(cir.getReturnValue(), tickDelta));
        }
    }
}
