/*
 * Skips the fire overlay drawn over the player's view while the no-render module is enabled, by
 * cancelling the static render method at HEAD.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.NoRenderModule;

import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {
    @Inject(method = "method_23070", at = @At("HEAD"), cancellable = true)
    private static void ixneLin$cancelFireOverlay(class_310 client, class_4587 matrices, CallbackInfo ci) {
        NoRenderModule module = IxneLinClient.MODULES.get(NoRenderModule.class);
        // The hook must be static because its target is static. A missing module leaves the
        // overlay drawn.
        if (module != null && module.isEnabled()) {
            ci.cancel();
        }
    }
}
