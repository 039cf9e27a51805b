package com.ixnelin.mixin;

import com.ixnelin.client.module.impl.ServerTpsMeterModule;

import net.minecraft.class_2678;
import net.minecraft.class_2761;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Both hooks run at HEAD, before the handler's own processing, so the meter sees each packet
 * first.
 */
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Inject(method = "method_11120", at = @At("HEAD"))
    private void ixneLin$resetServerTps(class_2678 packet, CallbackInfo ci) {
        // Stored samples are cleared whenever a class_2678 packet arrives, so later readings start
        // fresh.
        ServerTpsMeterModule.resetSamples();
    }

    @Inject(method = "method_11079", at = @At("HEAD"))
    private void ixneLin$recordServerTps(class_2761 packet, CallbackInfo ci) {
        // Each class_2761 packet adds its method_11871 value as one sample.
        ServerTpsMeterModule.recordWorldTime(packet.method_11871());
    }
}
