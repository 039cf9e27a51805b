/*
 * Counts left and right mouse clicks made within the last second. tick must be called regularly:
 * it polls both buttons and records a timestamp on each press. left and right drop stale
 * timestamps and return how many remain. All state is static and shared by every caller.
 */
package com.ixnelin.client.input;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class CpsTracker {
	private static final Deque<Long> LEFT_CLICKS = new ArrayDeque<>();
	private static final Deque<Long> RIGHT_CLICKS = new ArrayDeque<>();
	private static boolean leftDown;
	private static boolean rightDown;

	private CpsTracker() {
	}

	public static void tick(class_310 client) {
		if (client.method_22683() == null) {
			return;
		}

		long window = client.method_22683().method_4490();
		long now = System.currentTimeMillis();
		boolean left = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
		boolean right = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;

		// A click counts only on the poll where the button goes from up to down, so a press
		// released before the next tick is never seen.
		if (left && !leftDown) {
			LEFT_CLICKS.addLast(now);
		}
		if (right && !rightDown) {
			RIGHT_CLICKS.addLast(now);
		}

		leftDown = left;
		rightDown = right;
		trim(LEFT_CLICKS, now);
		trim(RIGHT_CLICKS, now);
	}

	public static int left() {
		trim(LEFT_CLICKS, System.currentTimeMillis());
		return LEFT_CLICKS.size();
	}

	public static int right() {
		trim(RIGHT_CLICKS, System.currentTimeMillis());
		return RIGHT_CLICKS.size();
	}

	private static void trim(Deque<Long> clicks, long now) {
		// Entries exactly 1000 ms old stay: a click at 1000 is still counted at 2000 and removed
		// at 2001.
		while (!clicks.isEmpty() && now - clicks.peekFirst() > 1000L) {
			clicks.removeFirst();
		}
	}
}
