// Stand-in for Minecraft's GameRenderer: field of view, the floating totem, and the order a world frame
// is drawn in: world, held item, fire, totem, then how dark the light makes it.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;

public class class_757 {
    private static final int FLOATING_ITEM_TICKS = 40;

    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_761 worldRenderer;
    private final class_759 heldItemRenderer = new class_759();
    private class_332 frameContext;
    private class_1799 floatingItem;
    private int floatingItemTicks;

    public class_757(class_310 client) {
        this.client = client;
        this.worldRenderer = new class_761(client);
    }

    /**
     * Tick delta is unused and only sprinting scales the angle here; Minecraft's GameRenderer
     * eases the change across frames and also narrows the view underwater.
     */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        double fov = client.field_1690.method_41808().method_41753();
        if (changingFov && client.field_1724 != null && client.field_1724.method_5624()) {
            fov *= 1.0 + 0.15 * client.field_1690.method_42454().method_41753();
        }
        return fov;
    }

    /** The item that floats up the screen, as a totem does when it saves the player. */
    public void method_3189(class_1799 floatingItem) {
        this.floatingItem = floatingItem;
        this.floatingItemTicks = FLOATING_ITEM_TICKS;
    }

    public void tick() {
        if (floatingItemTicks > 0 && --floatingItemTicks == 0) {
            floatingItem = null;
        }
    }

    public class_4184 camera() {
        return camera;
    }

    public class_759 heldItemRenderer() {
        return heldItemRenderer;
    }

    public class_761 worldRenderer() {
        return worldRenderer;
    }

    public class_332 frameContext() {
        return frameContext;
    }

    public void renderWorld(class_332 context, float tickDelta) {
        frameContext = context;
        class_746 player = client.field_1724;
        int width = context.method_51421(), height = context.method_51443();
        camera.update(player, method_3196(camera, tickDelta, true), width, height);
        class_4588 buffer = new class_4588(context, camera);
        WorldRenderContext worldContext = worldRenderer.render(context, camera, buffer, tickDelta);

        heldItemRenderer.method_3228(player, tickDelta, player.method_36455(), class_1268.field_5808, player.method_6055(tickDelta),
                player.method_6118(class_1304.field_6173), 0.0F, new class_4587(), worldContext.consumers(), 15728880);
        if (player.method_5809()) {
            class_4603.method_23070(client, new class_4587());
        }
        if (floatingItem != null) {
            int size = 40 + (FLOATING_ITEM_TICKS - floatingItemTicks) * 3;
            int cx = width / 2, cy = height / 2 - (FLOATING_ITEM_TICKS - floatingItemTicks) * 2;
            context.method_25294(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, floatingItem.method_7909().color());
        }
        // Light: a light level from the time of day, how bright the lightmap makes it, then the gamma option.
        class_638 world = client.field_1687;
        // A dark overlay on the whole frame stands in for lighting here; Minecraft lights the
        // world through the lightmap texture instead.
        int level = Math.max(4, Math.round(15 * world.daylight()));
        float brightness = class_765.method_23284(class_2874.OVERWORLD, level);
        float boosted = 1.0F - (float) Math.pow(1.0F - brightness, 4);
        double gamma = client.field_1690.method_42473().method_41753();
        float shown = (float) (brightness + (boosted - brightness) * Math.max(0.0, Math.min(1.0, gamma)));
        int alpha = Math.round((1.0F - shown) * 0.8F * 255);
        context.method_25294(0, 0, width, height, alpha << 24);
    }
}
