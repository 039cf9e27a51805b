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
 * Both hooks run once the handler is on the client thread, before its own processing, so the meter
 * sees each packet once and first. At HEAD they would also run on the network thread, before the
 * handler hands the packet on and runs again.
 */
@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    private static final String FORCE_MAIN_THREAD = "Lnet/minecraft/class_2600;method_11074(Lnet/minecraft/class_2596;Lnet/minecraft/class_2547;Lnet/minecraft/class_1255;)V";

    @Inject(method = "method_11120", at = @At(value = "INVOKE", target = FORCE_MAIN_THREAD, shift = At.Shift.AFTER))
    private void ixneLin$resetServerTps(class_2678 packet, CallbackInfo ci) {
        // Stored samples are cleared whenever a class_2678 packet arrives, so later readings start
        // fresh.
        ServerTpsMeterModule.resetSamples();
    }

    @Inject(method = "method_11079", at = @At(value = "INVOKE", target = FORCE_MAIN_THREAD, shift = At.Shift.AFTER))
    private void ixneLin$recordServerTps(class_2761 packet, CallbackInfo ci) {
        // Each class_2761 packet adds its method_11871 value as one sample.
        ServerTpsMeterModule.recordWorldTime(packet.method_11871());
    }
}
