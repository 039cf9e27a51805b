/*
 * Runs the name that each player-list entry resolves to through the name protector at RETURN, so
 * the vanilla name is built first and then rewritten.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.protection.NameProtector;

import net.minecraft.class_2561;
import net.minecraft.class_355;
import net.minecraft.class_640;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_355.class)
public abstract class PlayerListHudMixin {
    @Inject(method = "method_1918", at = @At("RETURN"), cancellable = true)
    private void ixneLin$protectPlayerListName(class_640 entry, CallbackInfoReturnable<class_2561> cir) {
        // There is no module check here, so whether anything changes is left entirely to the
        // protector.
        cir.setReturnValue(NameProtector.protect(cir.getReturnValue()));
    }
}
