/*
 * Checks that Fullbright and FpsBoost override game options while on and put back the values saved
 * at enable on the first disable. A repeated disable must leave the options alone. Because
 * Module.setEnabled ignores calls that do not change the state, a second setEnabled(false) never
 * runs onDisable.
 */
package com.ixnelin.client.module;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.module.impl.FpsBoostModule;
import com.ixnelin.client.module.impl.FullbrightModule;

import launcher.TestGame;
import net.minecraft.class_310;
import net.minecraft.class_315;

import org.junit.jupiter.api.Test;

/** Modules that force game options while on give the player's own values back when switched off. */
class ModuleStateTest {
    @Test
    void fullbrightForcesGammaAndRestoresItOnceOnDisable() {
        class_310 client = TestGame.start();
        FullbrightModule fullbright = IxneLinClient.MODULES.get(FullbrightModule.class);
        // Gamma is set to 0.3 first, so that the restored value differs from the forced one.
        client.field_1690.method_42473().method_41748(0.3);

        fullbright.toggle();
        TestGame.ticks(1);
        assertEquals(1.0, client.field_1690.method_42473().method_41753());
        fullbright.setEnabled(false);
        assertEquals(0.3, client.field_1690.method_42473().method_41753());

        // A second disable has nothing saved, so the player's later choice stays.
        client.field_1690.method_42473().method_41748(0.7);
        fullbright.setEnabled(false);
        fullbright.toggle();
        // Enabling saves 0.7 and disabling restores it, so the player's later choice survives.
        fullbright.toggle();
        assertEquals(0.7, client.field_1690.method_42473().method_41753());
    }

    @Test
    void fpsBoostForcesLowOptionsEveryTickAndRestoresThemOnce() {
        class_315 options = TestGame.start().field_1690;
        FpsBoostModule boost = IxneLinClient.MODULES.get(FpsBoostModule.class);
        options.method_42503().method_41748(12);
        options.method_42524().method_41748(120);

        boost.setEnabled(true);
        // A change made while on is overwritten on the next tick, so the module forces the value
        // every tick, not only at enable.
        options.method_42503().method_41748(16);
        TestGame.ticks(1);
        assertEquals(6, options.method_42503().method_41753());
        assertEquals(260, options.method_42524().method_41753());
        assertEquals(false, options.method_42435().method_41753());

        boost.setEnabled(false);
        // The restored value is 12, the one saved at enable, not the 16 set while the module was
        // on.
        assertEquals(12, options.method_42503().method_41753());
        assertEquals(120, options.method_42524().method_41753());
        assertEquals(true, options.method_42435().method_41753());

        options.method_42503().method_41748(9);
        // Already off, so nothing is restored and the player's 9 stays.
        boost.setEnabled(false);
        assertEquals(9, options.method_42503().method_41753());
    }
}
