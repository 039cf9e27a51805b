/*
 * Spawns rings of class_2398.field_11201 particles around nearby entities. Every HEART_DELAY ticks
 * of field_1724's field_6012 counter, up to MAX_EFFECT_TARGETS class_1657 or class_1429 entities
 * get three particles each, and spawnHitBurst gives a single target twelve. Every particle passes
 * through spawnImportant, which sets the static spawningKozaParticle flag only for the length of
 * the spawn call; isSpawningKozaParticle reports that flag.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import org.lwjgl.glfw.GLFW;

public final class ParticlesModule extends Module {
    /**
     * Passed to method_1014 to widen field_1724's box into the area searched for targets.
     */
    private static final double EFFECT_RANGE = 12.0;
    /**
     * With a delay of 7, the ambient pass runs only when the counter is 0, 7, 14 and so on.
     */
    private static final int HEART_DELAY = 7;
    private static final int MAX_EFFECT_TARGETS = 8;

    /**
     * Static and shared: it is true only while method_17452 runs inside spawnImportant.
     */
    private static boolean spawningKozaParticle;

    public ParticlesModule() {
        super("Particles", "desc.particles", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        if (client.field_1724.field_6012 % HEART_DELAY != 0) {
            return;
        }

        class_238 searchBox = client.field_1724.method_5829().method_1014(EFFECT_RANGE);
        List<class_1309> targets = client.field_1687.method_8390(
                class_1309.class,
                searchBox,
                entity -> entity != client.field_1724
                        && entity.method_5805()
                        && !entity.method_31481()
                        && (entity instanceof class_1657 || entity instanceof class_1429)
        );

        if (targets.isEmpty()) {
            return;
        }

        int spawned = 0;
        for (class_1309 target : targets) {
            // Because of the post-increment, targets 0 through 7 are handled and the loop exits on
            // the ninth, so one pass reaches at most eight entities.
            if (spawned++ >= MAX_EFFECT_TARGETS) {
                break;
            }
            spawnHearts(client, target, 3);
        }
    }

    public void spawnHitBurst(class_1309 target) {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.field_1724 == null || target == null || target == client.field_1724) {
            return;
        }

        spawnHearts(client, target, 12);
    }

    public static boolean isSpawningKozaParticle() {
        return spawningKozaParticle;
    }

    private static void spawnHearts(class_310 client, class_1309 entity, int count) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        // The ring radius follows method_17681 but never drops below 0.3; for example, 0.6 gives
        // 0.372.
        double radius = Math.max(0.3, entity.method_17681() * 0.62);
        double baseY = entity.method_23318() + entity.method_17682() * 0.76;
        // The entity's counter modulo 60 is mapped onto a full turn, so the ring's start angle
        // rotates once every 60 ticks; a counter of 15 gives about 1.571 radians.
        double spin = (entity.field_6012 % 60) / 60.0 * 6.2831855F;

        for (int i = 0; i < count; i++) {
            // Particles are spaced by a full turn divided by max(3, count), plus or minus 0.35 of
            // jitter: count 3 gives 120-degree steps and count 12 gives 30-degree steps.
            double angle = spin + i * 6.2831855F / Math.max(3, count) + random.nextDouble(-0.35, 0.35);
            double distance = random.nextDouble(radius * 0.25, radius);
            double x = entity.method_23317() + Math.cos(angle) * distance;
            // (i % 3) * 0.08 stacks consecutive particles in three height steps of 0.08.
            double y = baseY + random.nextDouble(-0.12, 0.34) + (i % 3) * 0.08;
            double z = entity.method_23321() + Math.sin(angle) * distance;
            double velocityX = Math.cos(angle) * random.nextDouble(0.004, 0.024);
            double velocityY = random.nextDouble(0.024, 0.055);
            double velocityZ = Math.sin(angle) * random.nextDouble(0.004, 0.024);
            spawnImportant(client, class_2398.field_11201, x, y, z, velocityX, velocityY, velocityZ);
        }
    }

    public static void spawnImportant(class_310 client, class_2394 particle, double x, double y, double z,
                                      double velocityX, double velocityY, double velocityZ) {
        if (client.field_1687 == null) {
            return;
        }

        spawningKozaParticle = true;
        try {
            // The finally block clears the flag even if the spawn call throws, so it cannot stay
            // set.
            client.field_1687.method_17452(particle, true, x, y, z, velocityX, velocityY, velocityZ);
        } finally {
            spawningKozaParticle = false;
        }
    }
}
