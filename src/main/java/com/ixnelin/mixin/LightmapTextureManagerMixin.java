/*
 * Forces every light-level brightness lookup to full brightness while the fullbright module is
 * enabled, by returning 1.0 from the static helper before it runs.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.FullbrightModule;

import net.minecraft.class_2874;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_765.class)
public abstract class LightmapTextureManagerMixin {
    @Inject(method = "method_23284", at = @At("HEAD"), cancellable = true)
    private static void ixneLin$fullbright(class_2874 type, int lightLevel, CallbackInfoReturnable<Float> cir) {
        FullbrightModule module = IxneLinClient.MODULES.get(FullbrightModule.class);
        if (module != null && module.isEnabled()) {
            // The value is set at HEAD, so the dimension type and light level are ignored. Level 0
            // returns the same 1.0 as level 15.
            cir.setReturnValue(1.0F);
        }
    }
}
