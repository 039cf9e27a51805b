// Stand-in for Minecraft's Mouse: with a screen open, clicks, releases and drags go to it at the cursor;
// in a world, buttons go to the key bindings and moving the cursor turns the player.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private static final float TURN_PER_PIXEL = 0.15F;

    private final class_310 client;
    private double lastX = Double.NaN;
    private double lastY = Double.NaN;
    private int activeButton = -1;

    public class_312(class_310 client) {
        this.client = client;
    }

    public void setup(long window) {
        GLFW.glfwSetMouseButtonCallback(window, (handle, button, action, mods) -> onMouseButton(button, action));
        GLFW.glfwSetCursorPosCallback(window, (handle, x, y) -> onCursorPos(x, y));
    }

    /** After a screen opens or closes, the next cursor position is where turning starts from. */
    public void resetDelta() {
        lastX = Double.NaN;
        lastY = Double.NaN;
    }

    public void onMouseButton(int button, int action) {
        boolean down = action == GLFW.GLFW_PRESS;
        class_1041 window = client.method_22683();
        if (client.field_1755 != null) {
            if (down) {
                activeButton = button;
                client.field_1755.method_25402(window.mouseX(), window.mouseY(), button);
            } else {
                activeButton = -1;
                client.field_1755.method_25406(window.mouseX(), window.mouseY(), button);
            }
            return;
        }
        activeButton = -1;
        class_304.onInput(class_3675.class_307.field_1672, button, down);
    }

    public void onCursorPos(double x, double y) {
        class_1041 window = client.method_22683();
        double dx = Double.isNaN(lastX) ? 0 : x - lastX, dy = Double.isNaN(lastY) ? 0 : y - lastY;
        lastX = x;
        lastY = y;
        window.setCursor(x, y);
        if (client.field_1755 != null) {
            if (activeButton != -1) {
                client.field_1755.method_25403(window.mouseX(), window.mouseY(), activeButton, dx / window.scale(), dy / window.scale());
            }
        } else if (client.field_1724 != null) {
            client.field_1724.setRotation(client.field_1724.method_36454() + (float) dx * TURN_PER_PIXEL,
                    client.field_1724.method_36455() + (float) dy * TURN_PER_PIXEL);
        }
    }
}
