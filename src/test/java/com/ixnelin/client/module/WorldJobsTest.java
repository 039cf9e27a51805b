/*
 * Drives the client with real mouse and keyboard events from a java.awt.Robot, and checks what
 * several modules do in a single-player world: target HUD and ESP, the TPS meter, hit sounds,
 * particles, auto sprint, time changer and auto reconnect. All tests share the static client and
 * Robot. start joins a world once, and after every test rejoin leaves that world so TestGame.start
 * joins a new one. Tests turn a module on through on and turn it off again in a finally block, so
 * a failed assertion does not leave it enabled for the next test.
 */
package com.ixnelin.client.module;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.module.impl.AutoReconnectModule;
import com.ixnelin.client.module.impl.AutoSprintModule;
import com.ixnelin.client.module.impl.HitSoundModule;
import com.ixnelin.client.module.impl.ParticlesModule;
import com.ixnelin.client.module.impl.ServerTpsMeterModule;
import com.ixnelin.client.module.impl.TargetEspModule;
import com.ixnelin.client.module.impl.TargetHudModule;
import com.ixnelin.client.module.impl.TimeChangerModule;
import com.ixnelin.client.server.KozakoriaServerList;
import com.ixnelin.client.target.TargetTracker;

import java.awt.AWTException;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import launcher.TestGame;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_419;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The world's jobs, played in a fresh single-player world: the zombie under the crosshair, the pig and Taras near. */
class WorldJobsTest {
    private static class_310 client;
    private static Robot robot;

    @BeforeAll
    static void start() throws AWTException {
        // new Robot throws AWTException when the platform does not allow low-level input control,
        // and that fails every test in the class.
        robot = new Robot();
        client = TestGame.start();
        // TestGame.start has already joined a world; rejoin replaces it so the first test begins
        // in a fresh world like the others.
        rejoin();
    }

    /** Each test hurts the zombie, turns or moves the player, or changes the world: the next one gets a new world. */
    @AfterEach
    void newWorld() {
        rejoin();
    }

    private static void rejoin() {
        // Leaving makes field_1687 null, which is the condition TestGame.start checks before
        // joining a world again; start also closes any screen and runs two ticks.
        client.leaveWorld();
        TestGame.start();
    }

    /**
     * Looks the module up in the shared registry and enables it. newWorld replaces only the world,
     * not module state, so the caller must disable the module itself.
     */
    private static <T extends Module> T on(Class<T> type) {
        T module = IxneLinClient.MODULES.get(type);
        module.setEnabled(true);
        return module;
    }

    /** Left clicks in the world, all within the next tick. */
    private static void click(int times) {
        // Presses are 2 ms apart, so even three clicks take a few milliseconds, and the single
        // tick run by sync takes them all in.
        for (int i = 0; i < times; i++) {
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
            robot.delay(2);
        }
        sync();
    }

    /** The X server may deliver the events late: a tick only after a generous wait. */
    private static void sync() {
        robot.waitForIdle();
        robot.delay(150);
        // Exactly one tick follows the wait, so tests can read state such as the hit counter right
        // after click returns.
        TestGame.ticks(1);
    }

    /**
     * Swaps System.out for an in-memory autoflushing stream while action runs and returns what was
     * printed; the finally puts the real stream back even if action throws.
     */
    private static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    @Test
    void job20TargetHudShowsTheCrosshairTargetAndItsHitsUntilItDies() {
        TargetHudModule hud = on(TargetHudModule.class);
        try {
            // One tick draws a frame with the target's name, 20.0 HP and a distance of 2.5m.
            TestGame.ticks(1);
            assertTrue(TestGame.frame().containsAll(List.of("Zombie", "20.0 HP", "2.5m")), TestGame.frame()::toString);
            // The counter is read before the click, so hits counted by earlier tests do not
            // matter.
            int hits = TargetTracker.hitSequence();
            click(1);
            assertEquals(hits + 1, TargetTracker.hitSequence());
            // One hit brings the target from 20.0 to 14.0 HP.
            assertTrue(TestGame.shown("14.0 HP"));
            // Three more clicks kill the target, so the tracker returns null and no HP text is
            // drawn.
            click(3);
            assertNull(TargetTracker.target(client));
            assertFalse(TestGame.shown(" HP"));
        } finally {
            hud.setEnabled(false);
        }
    }

    @Test
    void targetClearsSixSecondsAfterLeavingTheCrosshairAndTpsReadsDashesFiveSecondsAfterItsLastSample() {
        TargetHudModule hud = on(TargetHudModule.class);
        ServerTpsMeterModule tps = IxneLinClient.MODULES.get(ServerTpsMeterModule.class);
        try {
            ServerTpsMeterModule.recordWorldTime(100);
            // The 60 ms wait puts the second sample past the 50 ms minimum gap, so the pair yields
            // a reading.
            robot.delay(60);
            ServerTpsMeterModule.recordWorldTime(120);
            assertEquals("20.0 TPS", tps.getDisplayInfo());
            // Turning the player to yaw 180 takes the target off the crosshair, but its 20.0 HP is
            // still shown on the next frame because the target is kept for six seconds.
            client.field_1724.setRotation(180, 0);
            TestGame.ticks(1);
            assertTrue(TestGame.shown("20.0 HP"));
            // One wait for both: the mod times them by the wall clock.
            robot.delay(6100);
            // The 6100 ms wait is past both the 5 s limit after the last TPS sample and the 6 s
            // target limit, so the meter reads dashes and the next frame draws no HP.
            assertEquals("-- TPS", tps.getDisplayInfo());
            TestGame.ticks(1);
            assertFalse(TestGame.shown(" HP"));
        } finally {
            hud.setEnabled(false);
        }
    }

    @Test
    void tpsIgnoresJumpsOf400TicksAndGapsUnder50Ms() {
        ServerTpsMeterModule tps = IxneLinClient.MODULES.get(ServerTpsMeterModule.class);
        // 110 comes right after 100, well under 50 ms later, so this pair gives no reading.
        ServerTpsMeterModule.recordWorldTime(100);
        ServerTpsMeterModule.recordWorldTime(110);
        robot.delay(60);
        // A jump of 400 ticks is ignored even after 60 ms, so there is still no reading.
        ServerTpsMeterModule.recordWorldTime(510);
        assertEquals("-- TPS", tps.getDisplayInfo());
        robot.delay(60);
        // As asserted, 530 counts against 510: 20 ticks after a 60 ms gap reads 20.0 TPS, as in
        // the test above.
        ServerTpsMeterModule.recordWorldTime(530);
        assertEquals("20.0 TPS", tps.getDisplayInfo());
    }

    @Test
    void job21TargetEspBoxesTheTargetInTheAccentColour() {
        TargetEspModule esp = on(TargetEspModule.class);
        try {
            TestGame.ticks(1);
            // More than 200 accent-coloured pixels in the region means a box was drawn around the
            // target.
            assertTrue(accentPixelsAroundTheZombie() > 200);
        } finally {
            esp.setEnabled(false);
        }
        // After disabling, one more frame must contain no accent pixels in the region, so nothing
        // else drawn there may be close to that colour.
        TestGame.ticks(1);
        assertEquals(0, accentPixelsAroundTheZombie());
    }

    /**
     * Counts the pixels in x 700 to 1219 and y 250 to 1079 whose blue, green and red bytes each
     * lie within 23 of the accent's; alpha is never compared because shift stops at 16. For
     * example, accent 0x33AAFF and pixel 0x40A0F0 differ by 13, 10 and 15, so the pixel counts.
     * The frame must be at least 1220 by 1080, or getRGB throws.
     */
    private static int accentPixelsAroundTheZombie() {
        BufferedImage frame = client.lastFrame();
        int accent = HudRenderUtil.accent();
        int count = 0;
        for (int x = 700; x < 1220; x++) {
            for (int y = 250; y < 1080; y++) {
                int rgb = frame.getRGB(x, y);
                boolean near = true;
                for (int shift = 0; shift < 24; shift += 8) {
                    near &= Math.abs((rgb >> shift & 255) - (accent >> shift & 255)) < 24;
                }
                count += near ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    void job22HitSoundPlaysTheModeSoundAtMostOncePer60Ms() {
        HitSoundModule hitSound = on(HitSoundModule.class);
        // The starting mode is saved so that the finally block can cycle back to it.
        String mode = hitSound.getDisplayInfo();
        try {
            String twoHits = printed(() -> click(2));
            // Two clicks a few milliseconds apart print only one amethyst line, because the second
            // falls inside the 60 ms window.
            assertEquals(1, twoHits.lines().filter(line -> line.startsWith("[SOUND] block.amethyst_block.hit volume 0.80 pitch 1.65")).count(), twoHits);
            // 70 ms is past the 60 ms window, so the next hit may sound again.
            robot.delay(70);
            // A secondary click steps to the next mode, and that mode's hit plays the button click
            // sound.
            hitSound.onSecondaryClick();
            assertTrue(printed(() -> click(1)).contains("[SOUND] ui.button.click volume 0.55 pitch 1.35"));
        } finally {
            // Secondary clicks step through the modes, so repeating them comes back to the saved
            // mode.
            while (!hitSound.getDisplayInfo().equals(mode)) {
                hitSound.onSecondaryClick();
            }
            hitSound.setEnabled(false);
        }
    }

    @Test
    void job23ParticlesHeartsNearPlayersAndAnimalsEverySevenTicksAndTwelveOnAHit() {
        // The hit's tick must not be a heart tick.
        if ((client.field_1724.field_6012 + 1) % 7 == 0) {
            TestGame.ticks(1);
        }
        ParticlesModule particles = on(ParticlesModule.class);
        try {
            click(1);
            // The hit alone adds 12 hearts.
            assertEquals(12, hearts());
            TestGame.ticks(7);
            // The seven ticks contain exactly one heart tick, which brings the count from 12 to
            // 18.
            assertEquals(18, hearts());
        } finally {
            particles.setEnabled(false);
        }
    }

    private static long hearts() {
        // Counts the live particles of type field_11201 in the client's particle manager.
        return client.particleManager().particles().stream().filter(particle -> particle.type() == class_2398.field_11201).count();
    }

    @Test
    void job27AutoSprintSprintsWhileWIsHeldButNotWhileSneaking() {
        // Fetched without enabling it, unlike on, so the first check sees W held without the
        // module.
        AutoSprintModule sprint = IxneLinClient.MODULES.get(AutoSprintModule.class);
        try {
            robot.keyPress(KeyEvent.VK_W);
            sync();
            // W alone walks: the sprint is the module's.
            assertFalse(client.field_1724.method_5624());
            sprint.setEnabled(true);
            // One tick with the module on and W still held starts the sprint.
            TestGame.ticks(1);
            assertTrue(client.field_1724.method_5624());
            // Holding Shift as well stops the sprint again.
            robot.keyPress(KeyEvent.VK_SHIFT);
            sync();
            assertFalse(client.field_1724.method_5624());
        } finally {
            // The keys are released in the finally, and sync lets the game see the release, so a
            // failed assertion does not leave keys held for the next test.
            robot.keyRelease(KeyEvent.VK_SHIFT);
            robot.keyRelease(KeyEvent.VK_W);
            sync();
            sprint.setEnabled(false);
        }
    }

    @Test
    void job30TimeChangerHoldsNoonAcrossTicksAndWorldTimePackets() {
        TimeChangerModule time = on(TimeChangerModule.class);
        try {
            // A world-time packet comes every 20 ticks.
            for (int i = 0; i < 21; i++) {
                TestGame.ticks(1);
                // 6000 is checked after every single tick, so the time must hold both on plain
                // ticks and right after a packet; 21 ticks cover at least one packet.
                assertEquals(6000, client.field_1687.method_8532());
            }
        } finally {
            time.setEnabled(false);
        }
    }

    @Test
    void job33AutoReconnectRejoinsTheLastServer100TicksAfterADropButNeverWithoutOne() {
        AutoReconnectModule reconnect = on(AutoReconnectModule.class);
        try {
            // No server has been joined before this kick, so even 110 ticks, past the 100-tick
            // delay, leave a class_419 screen and no world.
            client.method_1562().server().runCommand("kick");
            TestGame.ticks(110);
            assertInstanceOf(class_419.class, client.field_1755);
            assertNull(client.field_1687);

            // Joining through the server list's info gives the module a last server to return to;
            // the tick lets the join finish before the kick.
            client.joinWorld(KozakoriaServerList.serverInfo());
            TestGame.ticks(1);
            client.method_1562().server().runCommand("kick");
            // After 99 ticks there is still no world; the 100th tick reconnects to the host from
            // KozakoriaServerList.
            TestGame.ticks(99);
            assertNull(client.field_1687);
            TestGame.ticks(1);
            assertEquals("mc.play-server.example", client.method_1558().field_3761);
            assertNotNull(client.field_1687);
        } finally {
            reconnect.setEnabled(false);
        }
    }
}
