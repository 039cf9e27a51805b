/*
 * Keeps a mutable position and scale for every HudElement in one static map, filled once from the
 * element defaults and the configured scales. Sizes are the default size times the scale. Moves
 * are clamped to keep a two-pixel margin inside the screen, and a scale change is saved to the
 * config and then re-clamps the position.
 */
package com.ixnelin.client.hud;

import com.ixnelin.client.config.IxneLinConfig;

import java.util.EnumMap;
import java.util.Map;

public final class HudLayout {
    public static final float MIN_SCALE = 0.55F;
    public static final float MAX_SCALE = 1.8F;
    public static final float SCALE_STEP = 0.1F;

    /**
     * Positions are kept only in memory; of the three values, only the scale is written back
     * through IxneLinConfig.
     */
    private static final Map<HudElement, Position> POSITIONS = new EnumMap<>(HudElement.class);

    static {
        for (HudElement element : HudElement.values()) {
            POSITIONS.put(element, new Position(element.getDefaultX(), element.getDefaultY(), IxneLinConfig.getHudScale(element)));
        }
    }

    private HudLayout() {
    }

    public static int x(HudElement element) {
        return POSITIONS.get(element).x;
    }

    public static int y(HudElement element) {
        return POSITIONS.get(element).y;
    }

    public static float scale(HudElement element) {
        return POSITIONS.get(element).scale;
    }

    public static int width(HudElement element) {
        // The result is rounded and never less than 1. For example, INFO's 116 at scale 0.55 gives
        // 63.8, which rounds to 64.
        return Math.max(1, Math.round(element.getDefaultWidth() * scale(element)));
    }

    public static int height(HudElement element) {
        return Math.max(1, Math.round(element.getDefaultHeight() * scale(element)));
    }

    public static void move(HudElement element, int x, int y, int screenWidth, int screenHeight) {
        Position position = POSITIONS.get(element);
        // The upper bound never drops below 2, so an element wider than the screen is pinned at x
        // 2. For example, INFO at scale 1 on a 320-wide screen can range from 2 to 202.
        position.x = clamp(x, 2, Math.max(2, screenWidth - width(element) - 2));
        position.y = clamp(y, 2, Math.max(2, screenHeight - height(element) - 2));
    }

    public static void changeScale(HudElement element, int direction, int screenWidth, int screenHeight) {
        Position position = POSITIONS.get(element);
        // Each unit of direction is one 0.1 step, so +1 from 1.0 asks for 1.1, and setScale then
        // clamps the result to 0.55 to 1.8.
        setScale(element, position.scale + direction * SCALE_STEP, screenWidth, screenHeight);
    }

    public static void setScale(HudElement element, float scale, int screenWidth, int screenHeight) {
        Position position = POSITIONS.get(element);
        position.scale = clamp(scale, MIN_SCALE, MAX_SCALE);
        IxneLinConfig.setHudScale(element, position.scale);
        // This runs after the new scale is stored, so the clamp uses the rescaled width and
        // height.
        move(element, position.x, position.y, screenWidth, screenHeight);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static final class Position {
        private int x;
        private int y;
        private float scale;

        private Position(int x, int y, float scale) {
            this.x = x;
            this.y = y;
            this.scale = scale;
        }
    }
}
