/*
 * Passes each rendered entity's label text through the name protector before the renderer uses it,
 * by replacing the text argument at the start of the method.
 */
package com.ixnelin.mixin;

import com.ixnelin.client.protection.NameProtector;

import net.minecraft.class_2561;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_897.class)
public abstract class EntityRendererMixin {
    @ModifyVariable(method = "method_3926", at = @At("HEAD"), argsOnly = true)
    private class_2561 ixneLin$protectLabel(class_2561 text) {
        return NameProtector.protect(text);
    }
}
