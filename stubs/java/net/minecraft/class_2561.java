// Stand-in for Minecraft's Text: a string with a style.
package net.minecraft;

public interface class_2561 {
    String getString();

    class_2583 method_10866();

    /** A literal text. */
    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    /** A translated text, looked up in the stand-in's small language table. */
    static class_5250 method_43471(String key) {
        return new class_5250(class_5250.translate(key));
    }

    default class_5481 method_30937() {
        return class_5481.method_30747(getString(), method_10866());
    }
}
