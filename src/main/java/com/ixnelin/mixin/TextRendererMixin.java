/*
 * Routes text given to the text renderer through the name protector, covering plain strings,
 * styled text and ordered text. Each is handled by replacing the argument at the start of the
 * listed methods.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.protection.NameProtector;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_327.class)
public abstract class TextRendererMixin {
    /**
     * One handler serves three methods that take a String. argsOnly restricts the match to the
     * String parameter, never a local variable.
     */
    @ModifyVariable(method = {"method_27521", "method_27522", "method_1727"}, at = @At("HEAD"), argsOnly = true)
    private String ixneLin$protectString(String text) {
        return NameProtector.protect(text);
    }

    @ModifyVariable(method = "method_30882", at = @At("HEAD"), argsOnly = true)
    private class_2561 ixneLin$protectText(class_2561 text) {
        return NameProtector.protect(text);
    }

    @ModifyVariable(method = {"method_22942", "method_30880"}, at = @At("HEAD"), argsOnly = true)
    private class_5481 ixneLin$protectOrderedText(class_5481 text) {
        return NameProtector.protect(text);
    }
}
