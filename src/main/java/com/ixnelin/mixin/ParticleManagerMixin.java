/*
 * Blocks particle creation while the no-render module is enabled, covering four entry points:
 * spawning from parameters, adding a built particle object, and two entity emitter methods. Each
 * hook cancels at HEAD, so the vanilla method never runs. The parameter-based spawn reports null
 * in place of a particle.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.NoRenderModule;
import com.ixnelin.client.module.impl.ParticlesModule;

import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_702;
import net.minecraft.class_703;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_702.class)
public abstract class ParticleManagerMixin {
    @Inject(method = "method_3056", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelParticle(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ, CallbackInfoReturnable<class_703> cir) {
        // Setting null as the return value cancels the method and also tells callers that no
        // particle was created.
        if (isNoRenderEnabled()) cir.setReturnValue(null);
    }

    @Inject(method = "method_3058", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelParticleObject(class_703 particle, CallbackInfo ci) {
        if (isNoRenderEnabled()) ci.cancel();
    }

    @Inject(method = "method_3061", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelEmitter(class_1297 entity, class_2394 parameters, CallbackInfo ci) {
        if (isNoRenderEnabled()) ci.cancel();
    }

    @Inject(method = "method_3051", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelTimedEmitter(class_1297 entity, class_2394 parameters, int maxAge, CallbackInfo ci) {
        if (isNoRenderEnabled()) ci.cancel();
    }

    // Particles spawned by the client's own particles module are never blocked
    private static boolean isNoRenderEnabled() {
        NoRenderModule module = IxneLinClient.MODULES.get(NoRenderModule.class);
        // The spawning flag is checked last, so it is read only when the module exists and is on.
        // The lookup runs on every call, so toggles apply immediately.
        return module != null && module.isEnabled() && !ParticlesModule.isSpawningKozaParticle();
    }
}
