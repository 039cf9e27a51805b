// Stand-in for Minecraft's Window: a real GLFW window (no drawing surface: frames are drawn onto an
// image), 1920x1080 pixels shown at GUI scale 2.
package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;

public class class_1041 {
    private static final int PIXEL_WIDTH = 1920;
    private static final int PIXEL_HEIGHT = 1080;
    private static final int SCALE = 2;

    private final long handle;
    private double cursorX;
    private double cursorY;

    public class_1041(String title) {
        GLFWErrorCallback.createPrint(System.err).set();
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start: is DISPLAY set (run under Xvfb)?");
        }
        GLFW.glfwDefaultWindowHints();
        // Unlike the game's window, no OpenGL context is created, so GL cannot draw into it.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(PIXEL_WIDTH, PIXEL_HEIGHT, title, 0L, 0L);
        if (handle == 0L) {
            throw new IllegalStateException("GLFW could not open a window");
        }
        GLFW.glfwSetWindowPos(handle, 0, 0);
        GLFW.glfwShowWindow(handle);
        GLFW.glfwFocusWindow(handle);
    }

    public long method_4490() {
        return handle;
    }

    /** Width in GUI units. */
    public int method_4486() {
        // Always 960 here; the game derives it from framebuffer size and GUI scale.
        return PIXEL_WIDTH / SCALE;
    }

    /** Height in GUI units. */
    public int method_4502() {
        return PIXEL_HEIGHT / SCALE;
    }

    public int scale() {
        return SCALE;
    }

    public int pixelWidth() {
        return PIXEL_WIDTH;
    }

    public int pixelHeight() {
        return PIXEL_HEIGHT;
    }

    /** Cursor position in GUI units. */
    public double mouseX() {
        return cursorX / SCALE;
    }

    public double mouseY() {
        return cursorY / SCALE;
    }

    void setCursor(double x, double y) {
        cursorX = x;
        cursorY = y;
    }

    public void close() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
