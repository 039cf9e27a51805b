// Stand-in for Minecraft's GameOptions: key bindings and the options the mod reads and sets.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Nothing here is read from or saved to an options file, and bindings the game has, such as jump,
 * inventory and chat, are absent.
 */
public class class_315 {
    private static final class_3675.class_307 KEY = class_3675.class_307.field_1668;
    private static final class_3675.class_307 MOUSE = class_3675.class_307.field_1672;

    /** True while F1 hides the HUD. */
    public boolean field_1842;
    public final class_304 field_1894 = new class_304("key.forward", KEY, GLFW.GLFW_KEY_W, "key.categories.movement");
    public final class_304 field_1913 = new class_304("key.left", KEY, GLFW.GLFW_KEY_A, "key.categories.movement");
    public final class_304 field_1881 = new class_304("key.back", KEY, GLFW.GLFW_KEY_S, "key.categories.movement");
    public final class_304 field_1849 = new class_304("key.right", KEY, GLFW.GLFW_KEY_D, "key.categories.movement");
    public final class_304 field_1832 = new class_304("key.sneak", KEY, GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    public final class_304 field_1867 = new class_304("key.sprint", KEY, GLFW.GLFW_KEY_LEFT_CONTROL, "key.categories.movement");
    public final class_304 field_1886 = new class_304("key.attack", MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, "key.categories.gameplay");
    public final class_304 field_1904 = new class_304("key.use", MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    public final class_304 field_1907 = new class_304("key.playerlist", KEY, GLFW.GLFW_KEY_TAB, "key.categories.multiplayer");

    private final class_7172<Double> gamma = new class_7172<>("options.gamma", 0.5);
    private final class_7172<Integer> fov = new class_7172<>("options.fov", 70);
    private final class_7172<class_4063> clouds = new class_7172<>("options.renderClouds", class_4063.field_18164);
    private final class_7172<class_5365> graphics = new class_7172<>("options.graphics", class_5365.field_25428);
    private final class_7172<class_4066> particles = new class_7172<>("options.particles", class_4066.field_18197);
    private final class_7172<Boolean> entityShadows = new class_7172<>("options.entityShadows", true);
    private final class_7172<Boolean> vsync = new class_7172<>("options.vsync", true);
    private final class_7172<Boolean> bobView = new class_7172<>("options.viewBobbing", true);
    private final class_7172<Integer> viewDistance = new class_7172<>("options.renderDistance", 12);
    private final class_7172<Integer> simulationDistance = new class_7172<>("options.simulationDistance", 12);
    private final class_7172<Integer> mipmapLevels = new class_7172<>("options.mipmapLevels", 4);
    private final class_7172<Integer> biomeBlendRadius = new class_7172<>("options.biomeBlendRadius", 2);
    private final class_7172<Integer> maxFps = new class_7172<>("options.framerateLimit", 120);
    private final class_7172<Double> entityDistanceScaling = new class_7172<>("options.entityDistanceScaling", 1.0);
    private final class_7172<Double> distortionEffectScale = new class_7172<>("options.screenEffectScale", 1.0);
    private final class_7172<Double> fovEffectScale = new class_7172<>("options.fovEffectScale", 1.0);

    public class_7172<Double> method_42473() {
        return gamma;
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<class_4063> method_42528() {
        return clouds;
    }

    public class_7172<class_5365> method_42534() {
        return graphics;
    }

    public class_7172<class_4066> method_42475() {
        return particles;
    }

    public class_7172<Boolean> method_42435() {
        return entityShadows;
    }

    public class_7172<Boolean> method_42433() {
        return vsync;
    }

    public class_7172<Boolean> method_42448() {
        return bobView;
    }

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }

    public class_7172<Integer> method_42510() {
        return simulationDistance;
    }

    public class_7172<Integer> method_42563() {
        return mipmapLevels;
    }

    public class_7172<Integer> method_41805() {
        return biomeBlendRadius;
    }

    public class_7172<Integer> method_42524() {
        return maxFps;
    }

    public class_7172<Double> method_42517() {
        return entityDistanceScaling;
    }

    public class_7172<Double> method_42453() {
        return distortionEffectScale;
    }

    public class_7172<Double> method_42454() {
        return fovEffectScale;
    }

    /** Every option the options screen lists, in its order. */
    public class_7172<?>[] listed() {
        return new class_7172<?>[]{fov, gamma, clouds, graphics, particles, entityShadows, vsync, bobView, viewDistance,
                simulationDistance, mipmapLevels, biomeBlendRadius, maxFps, entityDistanceScaling, distortionEffectScale, fovEffectScale};
    }
}
