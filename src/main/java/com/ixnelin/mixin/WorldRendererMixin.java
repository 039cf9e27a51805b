/*
 * Skips cloud and weather rendering while the no-render module is enabled. Both hooks cancel their
 * target at HEAD, so no part of the vanilla pass runs, and the camera and matrix arguments go
 * unused.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.NoRenderModule;

import net.minecraft.class_4587;
import net.minecraft.class_761;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_761.class)
public abstract class WorldRendererMixin {
    @Inject(method = "method_3259", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelClouds(class_4587 matrices, Matrix4f positionMatrix, Matrix4f projectionMatrix, float tickDelta, double cameraX, double cameraY, double cameraZ, CallbackInfo ci) {
        if (isNoRenderEnabled()) ci.cancel();
    }

    @Inject(method = "method_22714", at = @At("HEAD"), cancellable = true)
    private void ixneLin$cancelWeather(class_765 lightmapTextureManager, float tickDelta, double cameraX, double cameraY, double cameraZ, CallbackInfo ci) {
        if (isNoRenderEnabled()) ci.cancel();
    }

    /**
     * Unlike the particle manager's check, this one has no exemption for the client's own
     * particles. A missing module counts as disabled.
     */
    private static boolean isNoRenderEnabled() {
        NoRenderModule module = IxneLinClient.MODULES.get(NoRenderModule.class);
        return module != null && module.isEnabled();
    }
}
