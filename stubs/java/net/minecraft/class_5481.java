// Stand-in for Minecraft's OrderedText: a text visited code point by code point.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    static class_5481 method_30747(String text, class_2583 style) {
        return visitor -> {
            int index = 0;
            for (int codePoint : text.codePoints().toArray()) {
                if (!visitor.accept(index++, style, codePoint)) {
                    return false;
                }
            }
            return true;
        };
    }

    /** The plain string of an ordered text. */
    static String plain(class_5481 text) {
        StringBuilder builder = new StringBuilder();
        text.accept((index, style, codePoint) -> {
            builder.appendCodePoint(codePoint);
            return true;
        });
        return builder.toString();
    }
}
