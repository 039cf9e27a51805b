/*
 * Sets up the client side when Fabric calls onInitializeClient. It fills the shared MODULES
 * manager, switches on InterfaceModule and registers the click GUI key binding. It then hooks
 * client ticks, entity attacks, HUD rendering and world rendering to the trackers and modules.
 * Other classes, such as the command handlers, reach modules through the static MODULES instance,
 * so they rely on the registrations made here.
 */
package com.ixnelin.client;

import com.ixnelin.client.command.IxneLinCommands;
import com.ixnelin.client.gui.ClickGuiScreen;
import com.ixnelin.client.input.CpsTracker;
import com.ixnelin.client.module.ModuleManager;
import com.ixnelin.client.module.impl.ArmorHudModule;
import com.ixnelin.client.module.impl.AutoReconnectModule;
import com.ixnelin.client.module.impl.AutoSprintModule;
import com.ixnelin.client.module.impl.ClickGuiModule;
import com.ixnelin.client.module.impl.CustomWorldModule;
import com.ixnelin.client.module.impl.DragHudModule;
import com.ixnelin.client.module.impl.FpsBoostModule;
import com.ixnelin.client.module.impl.FullbrightModule;
import com.ixnelin.client.module.impl.HitSoundModule;
import com.ixnelin.client.module.impl.InterfaceModule;
import com.ixnelin.client.module.impl.KeybindManagerModule;
import com.ixnelin.client.module.impl.KeystrokesModule;
import com.ixnelin.client.module.impl.NameProtectionModule;
import com.ixnelin.client.module.impl.NoRenderModule;
import com.ixnelin.client.module.impl.ParticlesModule;
import com.ixnelin.client.module.impl.PotionHudModule;
import com.ixnelin.client.module.impl.ServerTpsMeterModule;
import com.ixnelin.client.module.impl.SwingAnimationModule;
import com.ixnelin.client.module.impl.TargetEspModule;
import com.ixnelin.client.module.impl.TargetHudModule;
import com.ixnelin.client.module.impl.TimeChangerModule;
import com.ixnelin.client.module.impl.ZoomModule;
import com.ixnelin.client.server.KozakoriaServerList;
import com.ixnelin.client.target.TargetTracker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class IxneLinClient implements ClientModInitializer {
    /**
     * Single manager shared across the client: created at class load, filled in
     * onInitializeClient, and read by the tick, attack, HUD and command hooks.
     */
    public static final ModuleManager MODULES = new ModuleManager();
    /**
     * Assigned once during initialization and read only by the tick hook, which is registered
     * after the assignment.
     */
    private static class_304 clickGuiKey;

    @Override
    public void onInitializeClient() {
        // Every module must be registered before the MODULES.get calls below and in the hooks,
        // since those look modules up by class.
        MODULES.register(new ClickGuiModule());
        MODULES.register(new KeybindManagerModule());
        MODULES.register(new DragHudModule());
        MODULES.register(new InterfaceModule());
        MODULES.register(new KeystrokesModule());
        MODULES.register(new ArmorHudModule());
        MODULES.register(new PotionHudModule());
        MODULES.register(new ServerTpsMeterModule());
        MODULES.register(new TargetHudModule());
        MODULES.register(new TargetEspModule());
        MODULES.register(new HitSoundModule());
        MODULES.register(new CustomWorldModule());
        MODULES.register(new FullbrightModule());
        MODULES.register(new ZoomModule());
        MODULES.register(new AutoSprintModule());
        MODULES.register(new SwingAnimationModule());
        MODULES.register(new NameProtectionModule());
        MODULES.register(new TimeChangerModule());
        MODULES.register(new ParticlesModule());
        MODULES.register(new FpsBoostModule());
        MODULES.register(new NoRenderModule());
        MODULES.register(new AutoReconnectModule());

        // InterfaceModule is the only module switched on here; the rest keep whatever state their
        // own constructors give them.
        MODULES.get(InterfaceModule.class).setEnabled(true);
        KozakoriaServerList.ensureAdded(class_310.method_1551());

        // The binding defaults to right shift, uses the translation key key.ixnelin.click_gui and
        // is grouped under category.ixnelin, so players can change it in the controls menu.
        clickGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ixnelin.click_gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_RIGHT_SHIFT,
                "category.ixnelin"
        ));

        // Runs at the end of each client tick in a fixed order: GUI key first, then the CPS and
        // target trackers, then the modules, so modules see tracker state updated in the same
        // tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping until method_1436 returns false handles every pending press in one tick,
            // opening a fresh ClickGuiScreen each time it returns true.
            while (clickGuiKey.method_1436()) {
                client.method_1507(new ClickGuiScreen());
            }
            CpsTracker.tick(client);
            TargetTracker.tick(client);
            MODULES.tick(client);
        });

        // Every path returns class_1269.field_5811, so the result this callback reports is the
        // same whether or not it recorded a hit.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Skips the event unless method_8608 is true for the world and the attacker is the
            // client's own field_1724 player.
            if (!world.method_8608() || player != class_310.method_1551().field_1724) {
                return class_1269.field_5811;
            }
            // Only living entities other than the player count as hits; anything else falls
            // through to the final return.
            if (entity instanceof class_1309 living && living != player) {
                TargetTracker.recordHit(living);
                HitSoundModule hitSound = MODULES.get(HitSoundModule.class);
                // HitSoundModule is only null-checked here, while ParticlesModule below must also
                // report isEnabled before its burst spawns.
                if (hitSound != null) {
                    hitSound.onEntityHit(living);
                }
                ParticlesModule particles = MODULES.get(ParticlesModule.class);
                if (particles != null && particles.isEnabled()) {
                    particles.spawnHitBurst(living);
                }
                return class_1269.field_5811;
            }
            return class_1269.field_5811;
        });

        // HUD drawing goes through the manager's hud method, while the ESP pass uses a static
        // method on TargetEspModule rather than the registered instance.
        HudRenderCallback.EVENT.register(MODULES::hud);
        WorldRenderEvents.AFTER_ENTITIES.register(TargetEspModule::render);
        // This adds a listener, and the command tree itself is built later when Fabric fires its
        // command registration event.
        IxneLinCommands.register();
    }
}
