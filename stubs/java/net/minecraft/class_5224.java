// Stand-in for Minecraft's CharacterVisitor: visits one styled code point of an ordered text.
package net.minecraft;

@FunctionalInterface
public interface class_5224 {
    boolean accept(int index, class_2583 style, int codePoint);
}
