// Stand-in for Minecraft's ParticleManager: particles as coloured dots; an emitter adds particles around
// an entity for a few ticks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class class_702 {
    private final class_310 client;
    private final List<class_703> particles = new ArrayList<>();

    public class_702(class_310 client) {
        this.client = client;
    }

    public class_703 method_3056(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Every particle gets a lifetime of 20 to 39 ticks whatever its parameters; Minecraft lets
        // the particle type's factory build the particle and set its lifetime, and returns null
        // when the type has no factory.
        class_703 particle = new class_703(parameters, x, y, z, velocityX, velocityY, velocityZ, 20 + ThreadLocalRandom.current().nextInt(20));
        method_3058(particle);
        return particle;
    }

    public void method_3058(class_703 particle) {
        particles.add(particle);
    }

    public void method_3061(class_1297 entity, class_2394 parameters) {
        method_3051(entity, parameters, 3);
    }

    public void method_3051(class_1297 entity, class_2394 parameters, int maxAge) {
        particles.add(new Emitter(client, entity, parameters, maxAge));
    }

    public List<class_703> particles() {
        return particles;
    }

    public void tick() {
        for (class_703 particle : new ArrayList<>(particles)) {
            if (!particle.tick()) {
                particles.remove(particle);
            }
        }
    }

    public void render(class_4588 buffer) {
        for (class_703 particle : particles) {
            if (particle instanceof Emitter) {
                continue;
            }
            float[] p = buffer.camera().project(particle.x, particle.y, particle.z);
            if (p != null) {
                float size = Math.max(1.0F, Math.min(6.0F, 12.0F / p[2]));
                buffer.context().fillRaw(p[0] - size / 2, p[1] - size / 2, p[0] + size / 2, p[1] + size / 2, particle.type.color());
            }
        }
    }

    /** Adds particles around its entity each tick until it runs out. */
    private static final class Emitter extends class_703 {
        private final class_310 client;
        private final class_1297 entity;

        Emitter(class_310 client, class_1297 entity, class_2394 parameters, int maxAge) {
            super(parameters, entity.method_23317(), entity.method_23318(), entity.method_23321(), 0, 0, 0, maxAge);
            this.client = client;
            this.entity = entity;
        }

        @Override
        boolean tick() {
            ThreadLocalRandom random = ThreadLocalRandom.current();
            for (int i = 0; i < 8 && client.field_1687 != null; i++) {
                client.field_1687.method_17452(type, false, entity.method_23317() + random.nextDouble(-0.5, 0.5),
                        entity.method_23318() + random.nextDouble(entity.method_17682()), entity.method_23321() + random.nextDouble(-0.5, 0.5),
                        random.nextDouble(-0.04, 0.04), random.nextDouble(0.0, 0.06), random.nextDouble(-0.04, 0.04));
            }
            return ++age < maxAge;
        }
    }
}
