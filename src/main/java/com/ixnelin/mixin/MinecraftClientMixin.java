/*
 * Swaps the vanilla title screen for the custom main menu whenever the client is asked to open it,
 * by rewriting the screen argument at the start of the screen-opening method.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.gui.KozaMainMenuScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {
    @ModifyVariable(method = "method_1507", at = @At("HEAD"), argsOnly = true)
    private class_437 ixneLin$replaceTitleScreen(class_437 screen) {
        if (screen instanceof class_442) {
            // A pending request lets the vanilla title screen through once
            if (KozaMainMenuScreen.consumeVanillaMenuRequest()) return screen;
            // A fresh menu instance is built on each switch. Screens of any other type, and null,
            // fail the instanceof test and pass through unchanged.
            return new KozaMainMenuScreen();
        }
        return screen;
    }
}
