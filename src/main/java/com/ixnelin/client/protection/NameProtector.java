/*
 * Replaces the local player's account name and in-game name with the user's chosen alias in plain
 * strings, styled text and ordered text. The two text overloads flatten their input to a string,
 * run the string overload, and return the very same input object when nothing changed. Replacement
 * only happens while the name protection module is registered and enabled and a player exists.
 */
package com.ixnelin.client.protection;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.NameProtectionModule;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5481;

public final class NameProtector {
    private NameProtector() {
    }

    public static String protect(String input) {
        if (input == null || input.isEmpty()) {
            return input;
        }

        class_310 client = class_310.method_1551();
        NameProtectionModule module = IxneLinClient.MODULES.get(NameProtectionModule.class);
        if (module == null || !module.isEnabled() || client.field_1724 == null) {
            return input;
        }

        String output = input;
        String alias = module.getAlias();
        String sessionName = client.method_1548().method_1676();
        // A blank session name is skipped because replacing an empty string would insert the alias
        // between every character.
        if (sessionName != null && !sessionName.isBlank()) {
            output = output.replace(sessionName, alias);
        }

        String entityName = client.field_1724.method_5477().getString();
        // The entity name is replaced only when it differs from the session name, which the first
        // pass already handled.
        if (!entityName.equals(sessionName)) {
            output = output.replace(entityName, alias);
        }

        return output;
    }

    public static class_2561 protect(class_2561 input) {
        if (input == null) {
            return null;
        }

        String original = input.getString();
        String protectedText = protect(original);
        if (original.equals(protectedText)) {
            return input;
        }

        // The rebuilt literal keeps only the input's top-level style.
        return class_2561.method_43470(protectedText).method_10862(input.method_10866());
    }

    public static class_5481 protect(class_5481 input) {
        if (input == null) {
            return null;
        }

        // Flatten the ordered text into plain code points
        StringBuilder builder = new StringBuilder();
        input.accept((index, style, codePoint) -> {
            builder.appendCodePoint(codePoint);
            return true;
        });

        String original = builder.toString();
        String protectedText = protect(original);
        if (original.equals(protectedText)) {
            return input;
        }

        // The rebuilt ordered text uses the empty style, so per-character formatting is not kept.
        return class_5481.method_30747(protectedText, class_2583.field_24360);
    }
}
