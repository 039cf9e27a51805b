// Stand-in for Minecraft's ClientWorld: the entities, the time and the weather the client sees.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 extends class_1937 {
    private final class_310 client;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private long time;
    private long timeOfDay;
    private boolean raining;

    public class_638(class_310 client, long timeOfDay) {
        this.client = client;
        this.timeOfDay = timeOfDay;
    }

    @Override
    public boolean method_8608() {
        return true;
    }

    public class_1297 method_8469(int id) {
        return entities.get(id);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Adds a particle; unless forced, the particles option may leave it out, as in the game. */
    public void method_17452(class_2394 effect, boolean alwaysSpawn, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Only Minimal drops particles here, while in the game Decreased also drops some at random
        // and distant unforced particles are culled.
        if (!alwaysSpawn && client.field_1690.method_42475().method_41753() == class_4066.field_18199) {
            return;
        }
        client.particleManager().method_3056(effect, x, y, z, velocityX, velocityY, velocityZ);
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void method_8435(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** 0 at noon, 0.5 at midnight. */
    public float skyAngle() {
        // This is a plain linear angle, while the game's sky angle bends this fraction with a
        // cosine term.
        double angle = timeOfDay / 24000.0 - 0.25;
        return (float) (angle - Math.floor(angle));
    }

    /** 1 in full daylight, 0 at night, darker in rain. */
    public float daylight() {
        float light = (float) Math.cos(skyAngle() * Math.PI * 2) * 2.0F + 0.5F;
        light = Math.max(0.0F, Math.min(1.0F, light));
        return raining ? light * 0.6F : light;
    }

    public class_243 method_23777(class_243 cameraPos, float tickDelta) {
        float light = daylight();
        // This is a fixed blue scaled by daylight, while the game starts from the biome's sky
        // colour and also blends in rain, thunder and lightning flashes.
        return new class_243(0.47 * light, 0.65 * light, 1.0 * light);
    }

    public class_243 method_23785(float tickDelta) {
        float light = daylight() * 0.9F + 0.1F;
        return new class_243(light, light, light);
    }

    public float method_23787(float tickDelta) {
        float stars = 1.0F - ((float) Math.cos(skyAngle() * Math.PI * 2) * 2.0F + 0.25F);
        stars = Math.max(0.0F, Math.min(1.0F, stars));
        return stars * stars * 0.5F;
    }

    public void addEntity(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
    }

    public Iterable<class_1297> entities() {
        return new ArrayList<>(entities.values());
    }

    public void tick() {
        time++;
        timeOfDay++;
        for (class_1297 entity : entities()) {
            entity.tick();
            if (entity.method_31481()) {
                entities.remove(entity.method_5628());
            }
        }
    }
}
