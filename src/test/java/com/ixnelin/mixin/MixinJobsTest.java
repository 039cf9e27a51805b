/*
 * Checks each mixin by calling the game method it hooks directly and comparing the result with its
 * module off and on, or before and after a packet: mixin application, replacement of class_442,
 * the TPS meter, sky colour, lightness, field of view, held-item matrix, name aliasing and what
 * no-render suppresses. Every test instance gets the client from TestGame.start, which starts it
 * only once and joins a world if none is loaded. After each test, restore turns off every module
 * these tests enable and closes any open screen.
 */
package com.ixnelin.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.gui.KozaMainMenuScreen;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.impl.CustomWorldModule;
import com.ixnelin.client.module.impl.FullbrightModule;
import com.ixnelin.client.module.impl.NameProtectionModule;
import com.ixnelin.client.module.impl.NoRenderModule;
import com.ixnelin.client.module.impl.ParticlesModule;
import com.ixnelin.client.module.impl.ServerTpsMeterModule;
import com.ixnelin.client.module.impl.SwingAnimationModule;
import com.ixnelin.client.module.impl.ZoomModule;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import launcher.MixinAgent;
import launcher.TestGame;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2678;
import net.minecraft.class_2761;
import net.minecraft.class_2874;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_442;
import net.minecraft.class_4587;
import net.minecraft.class_4603;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_757;
import net.minecraft.class_765;

import org.joml.Matrix4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

/** Each mixin's job, seen where the game calls the target it hooks. */
class MixinJobsTest {
    private final class_310 client = TestGame.start();

    private static <T extends Module> T on(Class<T> type) {
        T module = IxneLinClient.MODULES.get(type);
        module.setEnabled(true);
        return module;
    }

    @AfterEach
    void restore() {
        // The list covers every module the tests below turn on, so none stays on for another test.
        for (Class<? extends Module> type : List.of(ServerTpsMeterModule.class, CustomWorldModule.class, FullbrightModule.class,
                ZoomModule.class, SwingAnimationModule.class, NameProtectionModule.class, NoRenderModule.class)) {
            IxneLinClient.MODULES.get(type).setEnabled(false);
        }
        // Clears any screen a test opened, such as class_442 or KozaMainMenuScreen.
        client.method_1507(null);
    }

    @Test
    void everyMixinApplies() {
        // audit loads every class a mixin targets that is not loaded yet, so application failures
        // surface now; MixinAgent must have collected none.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinAgent.failures());
    }

    @Test
    void titleScreenRequestOpensTheModsMenu() {
        client.method_1507(new class_442());
        // Asking the client to open a class_442 opens KozaMainMenuScreen in its place.
        assertInstanceOf(KozaMainMenuScreen.class, client.field_1755);
    }

    @Test
    void vanillaButtonLetsTheGamesTitleScreenThroughOnce() {
        client.method_1507(new class_442());
        String vanilla = KozaI18n.t("menu.vanilla");
        // Clicks, at 0,0, the child labelled with the translated menu.vanilla text; orElseThrow
        // fails the test if no such child exists.
        client.field_1755.children().stream().filter(b -> b.method_25369().getString().equals(vanilla))
                .findFirst().orElseThrow().method_25348(0, 0);
        // The exact class is compared, not a subtype, so the game's own class_442 must be what
        // opened.
        assertEquals(class_442.class, client.field_1755.getClass());
        // A second request is replaced again, so the pass-through holds for one opening only.
        client.method_1507(new class_442());
        assertInstanceOf(KozaMainMenuScreen.class, client.field_1755);
    }

    @Test
    void serverTpsMeterReadsWorldTimePacketsAndResetsOnJoin() throws InterruptedException {
        ServerTpsMeterModule meter = on(ServerTpsMeterModule.class);
        class_634 handler = client.method_1562();
        long time = client.field_1687.method_8510(), day = client.field_1687.method_8532();
        handler.method_11079(new class_2761(time, day));
        Thread.sleep(1000);
        // Two packets 20 ticks and about 1000 ms apart; the pattern accepts any whole part with
        // one decimal because the sleep can overrun.
        handler.method_11079(new class_2761(time + 20, day + 20));
        assertTrue(meter.getDisplayInfo().matches("\\d+\\.\\d TPS"), meter.getDisplayInfo());
        // A join packet for the same world and player resets the meter.
        handler.method_11120(new class_2678(client.field_1687, client.field_1724));
        // Puts the world's clock back; a first packet after a join is only a baseline.
        handler.method_11079(new class_2761(time, day));
        assertEquals("-- TPS", meter.getDisplayInfo());
    }

    @Test
    void serverTpsMeterTimesAPacketFromTheNetworkOnceOnTheClientThread() throws Exception {
        ServerTpsMeterModule meter = on(ServerTpsMeterModule.class);
        class_634 handler = client.method_1562();
        // Two ticks from here stay clear of the server's own packet, sent each 20th tick.
        while (client.field_1687.method_8510() % 20 != 5) {
            TestGame.ticks(1);
        }
        // Resets the meter so that only the two packets sent below count, the first of them as the
        // baseline.
        handler.method_11120(new class_2678(client.field_1687, client.field_1724));
        long time = client.field_1687.method_8510(), day = client.field_1687.method_8532();
        // A server at 10 TPS; the client thread takes each packet up a second after it arrived.
        for (int i = 0; i < 2; i++) {
            // get() waits until the packet is sent, then each packet is handled a second later on
            // the tick. The gap between the two handling ticks is a little over a second, which
            // puts 10 ticks just under 10, at 9.x TPS.
            handler.server().send(new class_2761(time + 10 * i, day + 10 * i)).get();
            Thread.sleep(1000);
            TestGame.ticks(1);
        }
        assertTrue(meter.getDisplayInfo().matches("9\\.\\d TPS"), meter.getDisplayInfo());
    }

    @Test
    void customWorldRecoloursTheSky() {
        class_243 camera = client.gameRenderer().camera().method_19326();
        String vanilla = client.field_1687.method_23777(camera, 0).toString();
        on(CustomWorldModule.class);
        // Only a change in the colour's text is checked, not any particular value.
        assertNotEquals(vanilla, client.field_1687.method_23777(camera, 0).toString());
    }

    @Test
    void fullbrightMakesTheDarkestLevelFullyBright() {
        assertTrue(class_765.method_23284(class_2874.OVERWORLD, 0) < 1.0F);
        on(FullbrightModule.class);
        // At level 0, method_23284 is below 1.0 without the module and exactly 1.0 with it.
        assertEquals(1.0F, class_765.method_23284(class_2874.OVERWORLD, 0));
    }

    @Test
    void zoomNarrowsTheFieldOfView() {
        class_757 renderer = client.gameRenderer();
        assertEquals(70.0, renderer.method_3196(renderer.camera(), 0, true));
        on(ZoomModule.class);
        // The module brings the value from 70.0 down to 25.0.
        assertEquals(25.0, renderer.method_3196(renderer.camera(), 0, true));
    }

    @Test
    void swingAnimationMovesTheHeldItemMidSwing() {
        Matrix4f[] item = new Matrix4f[2];
        for (int i = 0; i < 2; i++) {
            // The module is on only in the second pass; each pass starts a swing with method_6104,
            // runs two ticks and saves the last item matrix, and the two matrices must differ.
            IxneLinClient.MODULES.get(SwingAnimationModule.class).setEnabled(i == 1);
            client.field_1724.method_6104(class_1268.field_5808);
            TestGame.ticks(2);
            item[i] = client.gameRenderer().heldItemRenderer().lastItemMatrix();
        }
        assertNotEquals(item[0], item[1]);
    }

    @Test
    void nameProtectionHidesTheOwnNameInTextLabelsAndPlayerList() {
        String alias = on(NameProtectionModule.class).getAlias();
        TestGame.ticks(1);
        // The alias must appear in place of the player's name in the label text drawn for the pig.
        assertTrue(TestGame.shown(alias + "'s Pig"), TestGame.frame().toString());
        class_332 hud = new class_332(new BufferedImage(1, 1, 1), 1, 1, 1);
        // "Steve" is the name Main.start was given in TestGame; drawing it must record only the
        // alias.
        hud.method_25303(client.field_1772, "Steve", 0, 0, -1);
        assertEquals(List.of(alias), hud.drawnStrings());
        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        // The player list entry found by the player's method_5667 must also read as the alias.
        assertEquals(alias, client.playerListHud().method_1918(entry).getString());
    }

    @Test
    void noRenderKeepsOnlyTheModsParticlesAndDrawsNoCloudsRainFireOrTotem() {
        on(NoRenderModule.class);
        class_702 particles = client.particleManager();
        int before = particles.particles().size();
        // method_3056 returns null, so the smoke particle is refused.
        assertNull(particles.method_3056(class_2398.SMOKE, 0, 65, 2, 0, 0, 0));
        particles.method_3058(new class_703(class_2398.SMOKE, 0, 65, 2, 0, 0, 0, 20));
        particles.method_3061(client.field_1724, class_2398.CRIT);
        particles.method_3051(client.field_1724, class_2398.CRIT, 3);
        ParticlesModule.spawnImportant(client, class_2398.field_11201, 0, 65, 2, 0, 0, 0);
        // Of the added smoke, the two crit emitter calls and the mod's heart from spawnImportant,
        // the count rises by exactly one.
        assertEquals(before + 1, particles.particles().size());

        List<Integer> drawn = new ArrayList<>();
        // Every fill, gradient, polygon and line call records its colour and draws nothing, so an
        // empty list means none of them was called.
        class_332 frame = new class_332(new BufferedImage(1, 1, 1), 960, 540, 2) {
            @Override
            public void fillRaw(float x1, float y1, float x2, float y2, int color) {
                drawn.add(color);
            }

            @Override
            public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) {
                drawn.add(top);
            }

            @Override
            public void polygon(float[] xs, float[] ys, int color) {
                drawn.add(color);
            }

            @Override
            public void line(float x1, float y1, float x2, float y2, int color) {
                drawn.add(color);
            }
        };
        class_757 renderer = client.gameRenderer();
        // Sets the field_8288 item on the renderer; its colour must not show up among the drawn
        // colours.
        renderer.method_3189(new class_1799(class_1802.field_8288));
        // Drawing a world frame into it also makes it the frame that weather and the fire overlay draw into.
        renderer.renderWorld(frame, 0);
        assertFalse(drawn.contains(class_1802.field_8288.color()));
        // Clears what the world frame drew, so only the three calls below count.
        drawn.clear();
        class_243 cam = renderer.camera().method_19326();
        renderer.worldRenderer().method_3259(new class_4587(), renderer.camera().viewMatrix(), new Matrix4f(), 0,
                cam.field_1352, cam.field_1351, cam.field_1350);
        renderer.worldRenderer().method_22714(new class_765(), 0, cam.field_1352, cam.field_1351, cam.field_1350);
        class_4603.method_23070(client, new class_4587());
        // With the module on, those three calls must draw nothing at all through the frame.
        assertEquals(List.of(), drawn);
    }
}
