// Stand-in for Minecraft's Keyboard: GLFW key events go to the open screen, else to the key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Presses and repeats reach an open screen but releases do not, whereas the game also passes key
 * releases to the screen's key-released handler.
 */
public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    public void setup(long window) {
        GLFW.glfwSetKeyCallback(window, (handle, key, scancode, action, mods) -> onKey(key, scancode, action, mods));
    }

    public void onKey(int key, int scancode, int action, int mods) {
        boolean down = action != GLFW.GLFW_RELEASE;
        if (key == GLFW.GLFW_KEY_F2 && action == GLFW.GLFW_PRESS) {
            client.saveScreenshot();
            return;
        }
        if (client.field_1755 != null) {
            if (down) {
                client.field_1755.method_25404(key, scancode, mods);
            }
            return;
        }
        class_304.onInput(class_3675.class_307.field_1668, key, down);
        if (action != GLFW.GLFW_PRESS || client.field_1687 == null) {
            return;
        }
        switch (key) {
            case GLFW.GLFW_KEY_F1 -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case GLFW.GLFW_KEY_F3 -> client.toggleDebug();
            case GLFW.GLFW_KEY_ESCAPE -> client.method_1507(new class_433());
            default -> {
            }
        }
    }
}
