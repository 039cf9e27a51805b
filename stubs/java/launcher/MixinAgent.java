// Stand-in for Fabric Loader's mixin part: a Java agent that boots Mixin and applies the mods' mixins to game classes.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Boots Mixin the way Fabric Loader does, then hands every {@code net/minecraft/} class to the
 * Mixin transformer as the JVM loads it.
 */
public final class MixinAgent {
    // The JVM swallows whatever a ClassFileTransformer throws and loads the class unchanged,
    // so failures are kept here for the tests to assert on.
    private static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (String config : mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        // Only valid after init; without it the configs' "client" lists are ignored.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Fabric Loader moves to the DEFAULT phase itself; the method is package-private,
        // and without this step no mixin is ever applied.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = AgentMixinService.transformer();
        instrumentation.addTransformer(new GameClassTransformer(transformer));
    }

    /**
     * Every failure met while transforming a game class, and every error Mixin logged (such as
     * MixinEnvironment.audit() failing to load a target), in the order they happened.
     */
    public static List<Throwable> failures() {
        return Collections.unmodifiableList(FAILURES);
    }

    static void recordFailure(Throwable failure) {
        FAILURES.add(failure);
    }

    /** The names in the "mixins" list of every fabric.mod.json on the class path. */
    private static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : FabricLoader.getInstance().getModMetadata()) {
            if (mod.has("mixins")) {
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    addConfig(configs, entry);
                }
            }
        }
        return configs;
    }

    // An entry is a config name, or Fabric's {"config": ..., "environment": ...} form.
    private static void addConfig(List<String> configs, JsonElement entry) {
        if (entry.isJsonPrimitive()) {
            configs.add(entry.getAsString());
            return;
        }
        JsonObject object = entry.getAsJsonObject();
        String environment = object.has("environment") ? object.get("environment").getAsString() : "*";
        // This is a client, so a server-only config does not apply.
        if (!environment.equals("server")) {
            configs.add(object.get("config").getAsString());
        }
    }

    private static final class GameClassTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;

        GameClassTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                ProtectionDomain domain, byte[] bytes) {
            // Hidden classes and lambdas come with no name; mixins only target the game.
            if (className == null || !className.startsWith("net/minecraft/")) {
                return null;
            }
            String name = className.replace('/', '.');
            try {
                return transformer.transformClassBytes(name, name, bytes);
            } catch (Throwable t) {
                Throwable failure = new IllegalStateException("Mixin could not transform " + name, t);
                recordFailure(failure);
                failure.printStackTrace();
                return null;
            }
        }
    }
}
