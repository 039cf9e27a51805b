// Stand-in for Minecraft's Style: text styling; the stand-in draws every style alike.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583();

    private class_2583() {
    }
}
