// Stand-in for Minecraft's InputUtil: key state read straight from GLFW.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public final class class_3675 {
    private class_3675() {
    }

    public static boolean method_15987(long window, int keyCode) {
        // GLFW has no state for codes outside its key range; such a key is never down.
        return keyCode >= GLFW.GLFW_KEY_SPACE && keyCode <= GLFW.GLFW_KEY_LAST
                && GLFW.glfwGetKey(window, keyCode) == GLFW.GLFW_PRESS;
    }

    public enum class_307 {
        field_1668,
        field_1671,
        field_1672
    }
}
