/*
 * Estimates server ticks per second from world times passed to recordWorldTime. Each accepted pair
 * of calls gives ticks elapsed divided by wall-clock seconds, clamped to the range 0 to 20 and
 * averaged over the last twelve samples. All state is static and shared, and onTick clears it with
 * resetSamples whenever field_1687 is null. The panel and display info show the average only while
 * the newest sample is at most five seconds old; otherwise they show "-- TPS" with an empty bar.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import org.lwjgl.glfw.GLFW;

public final class ServerTpsMeterModule extends Module {
    private static final int MAX_SAMPLES = 12;
    private static final long FRESH_TIMEOUT_MS = 5000L;

    private static final Deque<Double> SAMPLES = new ArrayDeque<>();
    /**
     * -1 means no earlier call, so the first call only stores a baseline.
     */
    private static long lastPacketAtNs = -1L;
    private static long lastServerTime = -1L;
    private static long lastSampleAtMs;
    private static double tps = 20.0;

    public ServerTpsMeterModule() {
        super("ServerTPSMeter", "desc.server_tps", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    public static void recordWorldTime(long worldTime) {
        long now = System.nanoTime();
        if (lastPacketAtNs > 0L && lastServerTime >= 0L) {
            long ticks = worldTime - lastServerTime;
            double seconds = (now - lastPacketAtNs) / 1_000_000_000.0;
            // An interval is ignored when world time did not advance, jumped by 400 or more ticks,
            // or arrived within 50 ms. For example, 40 ticks over 2.1 s gives about 19.05.
            if (ticks > 0L && ticks < 400L && seconds > 0.05) {
                addSample(clamp(ticks / seconds, 0.0, 20.0));
                // Freshness is tracked in wall-clock milliseconds, while intervals are measured
                // with nanoTime.
                lastSampleAtMs = System.currentTimeMillis();
            }
        }

        // The baseline moves even when a sample was rejected, so the next interval is measured
        // from this call.
        lastServerTime = worldTime;
        lastPacketAtNs = now;
    }

    public static void resetSamples() {
        SAMPLES.clear();
        lastPacketAtNs = -1L;
        lastServerTime = -1L;
        lastSampleAtMs = 0L;
        tps = 20.0;
    }

    @Override
    public void onTick(class_310 client) {
        if (client.field_1687 == null) {
            resetSamples();
        }
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        class_327 tr = client.field_1772;
        int width = HudElement.SERVER_TPS.getDefaultWidth();
        int height = HudElement.SERVER_TPS.getDefaultHeight();
        // A stale reading counts as 0, which empties the bar and selects the lowest colour band.
        double shown = fresh() ? tps : 0.0;
        // A full 20 TPS fills width - 18 pixels; for example, width 100 at 15 TPS gives (int) 61.5
        // = 61.
        int barWidth = (int) ((width - 18) * clamp(shown / 20.0, 0.0, 1.0));

        HudRenderUtil.beginElement(context, HudElement.SERVER_TPS);
        HudRenderUtil.panel(context, 0, 0, width, height);
        context.method_25303(tr, KozaI18n.t("hud.server_tps"), 9, 7, HudRenderUtil.TEXT_DIM);
        context.method_25303(tr, valueText(), 9, 18, colorFor(shown));
        // A one-pixel track spans the full inner width, and the two-pixel value bar is drawn over
        // it from the same left edge.
        context.method_25294(9, height - 7, width - 9, height - 6, 0x664B5563);
        context.method_25294(9, height - 7, 9 + barWidth, height - 5, colorFor(shown));
        HudRenderUtil.endElement(context);
    }

    @Override
    public String getDisplayInfo() {
        return valueText();
    }

    private static void addSample(double value) {
        SAMPLES.addLast(value);
        // Once the window holds more than twelve samples, the oldest are dropped first.
        while (SAMPLES.size() > MAX_SAMPLES) {
            SAMPLES.removeFirst();
        }

        double total = 0.0;
        for (double sample : SAMPLES) {
            total += sample;
        }
        // The mean is recomputed over the whole window each time, and SAMPLES cannot be empty here
        // because a value was just added.
        tps = total / SAMPLES.size();
    }

    private static boolean fresh() {
        return lastSampleAtMs > 0L && System.currentTimeMillis() - lastSampleAtMs <= FRESH_TIMEOUT_MS;
    }

    private static String valueText() {
        return fresh() ? String.format(Locale.ROOT, "%.1f TPS", tps) : "-- TPS";
    }

    private static int colorFor(double value) {
        // 18.5 and above uses the accent colour, 15 up to 18.5 uses the middle colour, and
        // anything lower uses the last one.
        if (value >= 18.5) {
            return HudRenderUtil.accent();
        }
        if (value >= 15.0) {
            return 0xFFFFD166;
        }
        return 0xFFFF6B6B;
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}
