/*
 * Keeps one shared target, stored as an entity id and taken from the crosshair each tick or from a
 * recorded hit. The target is dropped when the player or world is absent, or when the entity is
 * missing, dead, removed or the player itself. It is also dropped when more than six seconds have
 * passed since it was last seen. Readers go through target, which runs the same checks and clears
 * the state when they fail.
 */
package com.ixnelin.client.target;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_310;
import net.minecraft.class_3966;

public final class TargetTracker {
    private static final long TARGET_TIMEOUT_MS = 6000L;
    /**
     * -1 means there is no target.
     */
    private static int targetEntityId = -1;
    private static long lastSeenAtMs;
    private static long lastHitAtMs;
    /**
     * hitSequence only grows and clear leaves it alone, so a reader can detect a new hit by
     * comparing it with a value saved earlier.
     */
    private static int hitSequence;

    private TargetTracker() {
    }

    public static void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) {
            clear();
            return;
        }

        class_1309 crosshairTarget = crosshairTarget(client);
        // Aiming at a valid living entity replaces the target and refreshes its last-seen time on
        // every tick.
        if (crosshairTarget != null) {
            setTarget(crosshairTarget);
            return;
        }

        // Validates the current target and clears it if it is gone or timed out
        target(client);
    }

    public static void recordHit(class_1309 target) {
        setTarget(target);
        lastHitAtMs = System.currentTimeMillis();
        hitSequence++;
    }

    public static class_1309 target(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || targetEntityId == -1) {
            return null;
        }

        class_1297 entity = client.field_1687.method_8469(targetEntityId);
        // Example: a target last seen at 10000 ms is still returned at 16000 and is cleared at
        // 16001.
        if (!(entity instanceof class_1309 living) || !isTargetable(client, living) || isExpired()) {
            clear();
            return null;
        }

        return living;
    }

    public static int hitSequence() {
        return hitSequence;
    }

    public static long lastHitAtMs() {
        return lastHitAtMs;
    }

    private static class_1309 crosshairTarget(class_310 client) {
        if (!(client.field_1765 instanceof class_3966 entityHit)) {
            return null;
        }

        class_1297 entity = entityHit.method_17782();
        if (!(entity instanceof class_1309 living) || !isTargetable(client, living)) {
            return null;
        }

        return living;
    }

    private static void setTarget(class_1309 target) {
        targetEntityId = target.method_5628();
        lastSeenAtMs = System.currentTimeMillis();
    }

    private static boolean isTargetable(class_310 client, class_1309 target) {
        return target != client.field_1724 && target.method_5805() && !target.method_31481();
    }

    private static boolean isExpired() {
        return System.currentTimeMillis() - lastSeenAtMs > TARGET_TIMEOUT_MS;
    }

    private static void clear() {
        // Resets the hit time as well, while the hit sequence counter stays unchanged.
        targetEntityId = -1;
        lastSeenAtMs = 0L;
        lastHitAtMs = 0L;
    }
}
