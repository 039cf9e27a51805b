/*
 * Pins the client world's time of day to one of four fixed values, cycled with the secondary
 * click, and shows the chosen value as translated module info.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class TimeChangerModule extends Module {
    private Mode mode = Mode.NOON;

    public TimeChangerModule() {
        super("TimeChanger", "desc.time_changer", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick(class_310 client) {
        // Reapplies the time every tick so the world's own clock cannot move it. The step is
        // skipped while no world is loaded.
        if (client.field_1687 != null) {
            client.field_1687.method_8435(mode.time);
        }
    }

    @Override
    public void onSecondaryClick() {
        Mode[] values = Mode.values();
        // Advances in declaration order and wraps from NIGHT back to DAWN.
        mode = values[(mode.ordinal() + 1) % values.length];
    }

    @Override
    public String getDisplayInfo() {
        return KozaI18n.t(mode.displayKey);
    }

    /**
     * Times are ticks of the day, and NOON is the default.
     */
    private enum Mode {
        DAWN("time.dawn", 0L),
        NOON("time.noon", 6000L),
        SUNSET("time.sunset", 12000L),
        NIGHT("time.night", 18000L);

        private final String displayKey;
        private final long time;

        Mode(String displayKey, long time) {
            this.displayKey = displayKey;
            this.time = time;
        }
    }
}
