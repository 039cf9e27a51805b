package launcher;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1041;

import org.lwjgl.glfw.GLFW;

/** The player's mouse and keyboard on the X display, in GLFW codes. */
public final class Input {
    private static final Robot ROBOT;

    static {
        try {
            ROBOT = new Robot();
        } catch (AWTException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Input() {
    }

    /** To a GUI point: the window is at 0,0 with GUI scale 2. */
    public static void move(int x, int y) {
        ROBOT.mouseMove(x * 2 + 1, y * 2 + 1);
        class_1041 window = TestGame.client().method_22683();
        settle(() -> (int) window.mouseX() == x && (int) window.mouseY() == y);
    }

    public static void button(int button, boolean down) {
        // GLFW's left, right and middle buttons are X's buttons 1, 3 and 2.
        int mask = InputEvent.getMaskForButton(new int[] {1, 3, 2}[button]);
        if (down) {
            ROBOT.mousePress(mask);
        } else {
            ROBOT.mouseRelease(mask);
        }
        settle(() -> (GLFW.glfwGetMouseButton(window(), button) == GLFW.GLFW_PRESS) == down);
    }

    public static void click(int x, int y, int button) {
        move(x, y);
        button(button, true);
        button(button, false);
    }

    /** Right Shift, which Robot cannot send, goes through xdotool as X key code 62. */
    public static void key(int key, boolean down) {
        if (key == GLFW.GLFW_KEY_RIGHT_SHIFT) {
            try {
                new ProcessBuilder("xdotool", down ? "keydown" : "keyup", "62").start().waitFor();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        } else {
            // Letters and digits have the same codes in GLFW and AWT.
            int vk = switch (key) {
                case GLFW.GLFW_KEY_ESCAPE -> KeyEvent.VK_ESCAPE;
                case GLFW.GLFW_KEY_BACKSPACE -> KeyEvent.VK_BACK_SPACE;
                case GLFW.GLFW_KEY_DELETE -> KeyEvent.VK_DELETE;
                default -> key;
            };
            if (down) {
                ROBOT.keyPress(vk);
            } else {
                ROBOT.keyRelease(vk);
            }
        }
        settle(() -> (GLFW.glfwGetKey(window(), key) == GLFW.GLFW_PRESS) == down);
    }

    public static void key(int key) {
        key(key, true);
        key(key, false);
    }

    private static long window() {
        return TestGame.client().method_22683().method_4490();
    }

    /** The X server may deliver an event late: GLFW is polled until it shows, then the game ticks. */
    private static void settle(BooleanSupplier arrived) {
        for (long end = System.nanoTime() + 2_000_000_000L; !arrived.getAsBoolean(); GLFW.glfwPollEvents()) {
            if (System.nanoTime() > end) {
                throw new IllegalStateException("GLFW did not get the input");
            }
            LockSupport.parkNanos(5_000_000L);
        }
        TestGame.ticks(1);
    }
}
