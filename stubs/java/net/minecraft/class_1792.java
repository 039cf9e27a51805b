// Stand-in for Minecraft's Item: an id and the colour the stand-in draws it in.
package net.minecraft;

public record class_1792(String id, int color) {
}
