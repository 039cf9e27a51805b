// Stand-in for Minecraft's LivingEntity: health, armour and other equipment, status effects, hand swing.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    /** A swing takes six ticks, as in the game. */
    private static final int SWING_TICKS = 6;

    private final float maxHealth;
    private float health;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final List<class_1293> effects = new ArrayList<>();
    private int swingTicks = -1;

    public class_1309(String name, double x, double y, double z, float width, float height, int color, float maxHealth) {
        super(name, x, y, z, width, height, color);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return maxHealth;
    }

    public float method_6067() {
        return 0.0F;
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public Collection<class_1293> method_6026() {
        return effects;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public void method_6104(class_1268 hand) {
        swingTicks = 0;
    }

    /** How far the current swing has got, 0 when the hand is at rest. */
    public float method_6055(float tickDelta) {
        return swingTicks < 0 ? 0.0F : Math.min(1.0F, (swingTicks + tickDelta) / SWING_TICKS);
    }

    public void equip(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public void addEffect(class_1293 effect) {
        effects.add(effect);
    }

    /** Takes health off; the entity is removed when none is left. */
    public void damage(float amount) {
        health = Math.max(0.0F, health - amount);
        if (health <= 0.0F) {
            remove();
        }
    }

    @Override
    public void tick() {
        super.tick();
        effects.removeIf(effect -> !effect.tick());
        if (swingTicks >= 0 && ++swingTicks >= SWING_TICKS) {
            swingTicks = -1;
        }
    }
}
