/*
 * Defines the client-side /ixnelin command tree: name sets or clears the NameProtectionModule
 * alias, and bind assigns a key to a module by name. Binding runs through bindModule, which calls
 * findModule to match module names case-insensitively in MODULES and parseKeyCode to turn the key
 * text into a GLFW code. parseKeyCode normalizes the text, maps short spellings through a switch
 * and falls back to parseGlfwField for letters, digits and public GLFW_KEY_* constants. register
 * must run during client initialization so its listener exists when Fabric fires the command
 * registration event, and each executor returns 1 on success and 0 after sending an error.
 */
package com.ixnelin.client.command;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.impl.NameProtectionModule;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.lwjgl.glfw.GLFW;

public final class IxneLinCommands {
    private IxneLinCommands() {
    }

    /**
     * The nick argument is a greedy string, so the alias may contain spaces and takes the rest of
     * the input; bind uses word arguments, so the module and key are single tokens.
     */
    public static void register() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
                ClientCommandManager.literal("ixnelin")
                        .then(ClientCommandManager.literal("name")
                                .then(ClientCommandManager.argument("nick", StringArgumentType.greedyString())
                                        .executes(context -> {
                                            String nick = StringArgumentType.getString(context, "nick");
                                            var module = IxneLinClient.MODULES.get(NameProtectionModule.class);
                                            if (module == null) {
                                                context.getSource().sendError(class_2561.method_43470(KozaI18n.t("command.name_missing")));
                                                return 0;
                                            }
                                            // Reset and clear are matched ignoring case, so
                                            // neither word can ever become an alias; either one
                                            // clears the custom alias instead.
                                            if (nick.equalsIgnoreCase("reset") || nick.equalsIgnoreCase("clear")) {
                                                module.resetCustomAlias();
                                                context.getSource().sendFeedback(class_2561.method_43470(KozaI18n.t("command.name_cleared")));
                                            } else {
                                                module.setCustomAlias(nick);
                                                // The feedback reads getAlias after setting, so it
                                                // shows the alias the module reports rather than
                                                // echoing the raw input.
                                                context.getSource().sendFeedback(class_2561.method_43470(KozaI18n.t("command.name_set") + module.getAlias()));
                                            }
                                            return 1;
                                        })))
                        .then(ClientCommandManager.literal("bind")
                                .then(ClientCommandManager.argument("module", StringArgumentType.word())
                                .then(ClientCommandManager.argument("key", StringArgumentType.word())
                                        .executes(context -> bindModule(
                                                context.getSource(),
                                                StringArgumentType.getString(context, "module"),
                                                StringArgumentType.getString(context, "key")
                                        ))))))
        );
    }

    /**
     * Returns 1 on success and 0 on any error. Nothing is changed unless the module exists, is
     * toggleable and the key parses. GLFW_KEY_UNKNOWN means unbound.
     */
    private static int bindModule(FabricClientCommandSource source, String moduleName, String keyName) {
        // The module is checked before the key, so when both are wrong only the module-not-found
        // error is sent.
        Module module = findModule(moduleName);
        if (module == null) {
            source.sendError(class_2561.method_43470(KozaI18n.t("command.module_not_found") + moduleName));
            return 0;
        }
        if (!module.isToggleable()) {
            source.sendError(class_2561.method_43470(KozaI18n.t("command.not_bindable")));
            return 0;
        }

        Integer keyCode = parseKeyCode(keyName);
        if (keyCode == null) {
            source.sendError(class_2561.method_43470(KozaI18n.t("command.unknown_key") + keyName));
            return 0;
        }

        module.setKeyCode(keyCode);
        // Unbinding is detected from the parsed code, so NONE, RESET, CLEAR, OFF and UNKNOWN all
        // produce the cleared message.
        if (keyCode == GLFW.GLFW_KEY_UNKNOWN) {
            source.sendFeedback(class_2561.method_43470(KozaI18n.format("command.bind_cleared", module.getName())));
        } else {
            source.sendFeedback(class_2561.method_43470(KozaI18n.format("command.bind_set", module.getName(), module.getKeyName())));
        }
        return 1;
    }

    /**
     * Returns the first module in MODULES.all() order whose name equals the input ignoring case,
     * or null when none match; if two modules share a name, only the first can be bound this way.
     */
    private static Module findModule(String name) {
        return IxneLinClient.MODULES.all().stream()
                .filter(module -> module.getName().equalsIgnoreCase(name))
                .findFirst()
                .orElse(null);
    }

    private static Integer parseKeyCode(String key) {
        // Normalizing turns input such as left-shift into LEFT_SHIFT, which misses the switch
        // below and then resolves by reflection to GLFW_KEY_LEFT_SHIFT; rctrl becomes RCTRL and
        // hits the switch directly.
        String normalized = key.trim().toUpperCase(Locale.ROOT).replace('-', '_').replace(' ', '_');
        // These four words clear the binding before any key lookup runs, so they can never name a
        // key.
        if (normalized.equals("NONE") || normalized.equals("RESET") || normalized.equals("CLEAR") || normalized.equals("OFF")) {
            return GLFW.GLFW_KEY_UNKNOWN;
        }

        // Maps shorthand spellings such as RSHIFT, LEFTCTRL or SPACEBAR to their GLFW constants;
        // any other name goes to parseGlfwField.
        switch (normalized) {
            case "LSHIFT", "LEFTSHIFT" -> {
                return GLFW.GLFW_KEY_LEFT_SHIFT;
            }
            case "RSHIFT", "RIGHTSHIFT" -> {
                return GLFW.GLFW_KEY_RIGHT_SHIFT;
            }
            case "LCTRL", "LEFTCTRL", "LEFT_CONTROL" -> {
                return GLFW.GLFW_KEY_LEFT_CONTROL;
            }
            case "RCTRL", "RIGHTCTRL", "RIGHT_CONTROL" -> {
                return GLFW.GLFW_KEY_RIGHT_CONTROL;
            }
            case "LALT", "LEFTALT" -> {
                return GLFW.GLFW_KEY_LEFT_ALT;
            }
            case "RALT", "RIGHTALT" -> {
                return GLFW.GLFW_KEY_RIGHT_ALT;
            }
            case "SPACEBAR" -> {
                return GLFW.GLFW_KEY_SPACE;
            }
            default -> {
                return parseGlfwField(normalized);
            }
        }
    }

    private static Integer parseGlfwField(String normalized) {
        // Single letters and digits are computed directly because GLFW numbers A to Z and 0 to 9
        // consecutively; for example C gives GLFW_KEY_A plus 2, which is GLFW_KEY_C, and 7 gives
        // GLFW_KEY_0 plus 7.
        if (normalized.length() == 1) {
            char character = normalized.charAt(0);
            if (character >= 'A' && character <= 'Z') {
                return GLFW.GLFW_KEY_A + (character - 'A');
            }
            if (character >= '0' && character <= '9') {
                return GLFW.GLFW_KEY_0 + (character - '0');
            }
        }

        // Fall back to looking up the matching GLFW_KEY_* constant by name
        try {
            // getField sees only public fields. F5 resolves to GLFW_KEY_F5, while an unknown name
            // throws and yields null. UNKNOWN resolves to GLFW_KEY_UNKNOWN, so it clears the
            // binding like NONE.
            Field field = GLFW.class.getField("GLFW_KEY_" + normalized);
            // Rejects matching fields that are not static ints, so a name hitting some other
            // GLFW_KEY_ prefixed field yields null instead of a wrong code.
            if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
                return null;
            }
            // A null receiver is valid here because the check above has confirmed the field is
            // static.
            return field.getInt(null);
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }
}
