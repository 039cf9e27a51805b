/*
 * Maps message keys to user-facing text in Ukrainian or English and tracks which of the two
 * languages is active. The active language is read from IxneLinConfig when the class initializes.
 * setLanguage or toggleLanguage change it in memory and write its code back to IxneLinConfig. Each
 * lookup goes through t, which searches the active table, then falls back to the English table and
 * finally to the key itself. As a result, a key missing from the Ukrainian table still shows
 * English text, and format and languageButtonText both build on t.
 */
package com.ixnelin.client.i18n;

import com.ixnelin.client.config.IxneLinConfig;

import java.util.Locale;
import java.util.Map;

public final class KozaI18n {
    /**
     * The current language, set from the configured code in the static block below and changed
     * only through setLanguage. t reads it on every lookup, so a switch takes effect on the next
     * call without reloading anything.
     */
    private static Language language;

    /**
     * Each constant carries the code written to and read from IxneLinConfig.
     */
    public enum Language {
        UK("uk"),
        EN("en");

        /**
         * Lowercase code stored in IxneLinConfig. fromCode must recognise the value EN carries
         * here, or a saved English choice would come back as Ukrainian after a restart.
         */
        private final String code;

        Language(String code) {
            this.code = code;
        }

        private static Language fromCode(String code) {
            // Only "en", in any letter case, selects English. Null or any other code falls back to
            // Ukrainian, so an unset or unexpected config value starts in Ukrainian. For example,
            // "EN" gives EN and "de" gives UK.
            return "en".equalsIgnoreCase(code) ? EN : UK;
        }
    }

    static {
        // Static initializers run in textual order, so this runs before UK and EN below are
        // assigned. That works only because fromCode touches neither map; code added here that
        // called t would find both maps still null.
        language = Language.fromCode(IxneLinConfig.getLanguageCode());
    }

    /**
     * Immutable Ukrainian table. Map.ofEntries throws on a repeated key or a null key or value,
     * which would make class initialization, and so every later use of KozaI18n, fail. Values
     * containing %s are patterns meant for format. Values ending in ": " are prefixes that a
     * caller completes by appending text.
     */
    private static final Map<String, String> UK = Map.ofEntries(
            Map.entry("language.uk", "Українська"),
            Map.entry("language.en", "Англійська"),
            Map.entry("menu.singleplayer", "Одиночна гра"),
            Map.entry("menu.multiplayer", "Мультиплеєр"),
            Map.entry("menu.options", "Налаштування"),
            Map.entry("menu.quit", "Вийти"),
            Map.entry("menu.language", "Мова"),
            Map.entry("menu.vanilla", "Базове меню"),
            Map.entry("menu.subtitle", "Візуальний клієнт для Minecraft 1.21"),

            Map.entry("category.client", "Клієнт"),
            Map.entry("category.visual", "Візуали"),

            Map.entry("hud.info", "Інфо"),
            Map.entry("hud.keystrokes", "Клавіші"),
            Map.entry("hud.armor", "Броня"),
            Map.entry("hud.potions", "Ефекти"),
            Map.entry("hud.keybinds", "Бінди"),
            Map.entry("hud.server_tps", "TPS сервера"),
            Map.entry("hud.target", "Ціль"),
            Map.entry("hud.ping", "Пінг"),
            Map.entry("hud.direction", "Напр."),
            Map.entry("common.none", "Немає"),
            Map.entry("common.bind", "бінд"),
            Map.entry("common.binds", "Бінди"),
            Map.entry("common.effects", "Ефекти"),
            Map.entry("common.infinite", "вічно"),
            Map.entry("state.enabled", "увімкнено"),
            Map.entry("state.disabled", "вимкнено"),
            Map.entry("state.on_short", "УВІМК"),
            Map.entry("state.off_short", "ВИМК"),
            Map.entry("state.open_short", "ВІДКР"),
            Map.entry("clickgui.hint", "Лівий - увімкнути, правий - режим, середній - бінд"),
            Map.entry("clickgui.mode", "режим"),
            Map.entry("clickgui.color", "Колір"),
            Map.entry("clickgui.scale", "Масштаб"),
            Map.entry("clickgui.bind_prompt_before", "Натисни клавішу для"),
            Map.entry("clickgui.bind_prompt_after", "або Esc/Backspace"),
            Map.entry("clickgui.bind_cleared", "бінд очищено"),
            Map.entry("command.name_missing", "NameProtection не завантажено"),
            Map.entry("command.name_cleared", "Кастомний нік NameProtection очищено"),
            Map.entry("command.name_set", "Нік NameProtection: "),
            Map.entry("command.module_not_found", "Модуль не знайдено: "),
            Map.entry("command.not_bindable", "Цей модуль не біндиться"),
            Map.entry("command.unknown_key", "Невідома клавіша: "),
            Map.entry("command.bind_cleared", "Бінд %s очищено"),
            Map.entry("command.bind_set", "Бінд %s: %s"),
            Map.entry("alias.hidden", "Сховано"),
            Map.entry("alias.player", "Гравець"),
            Map.entry("info.clickgui_key", "Правий Shift"),
            Map.entry("info.keybind_manager", "СКМ бінд"),
            Map.entry("info.fullbright", "Світло"),
            Map.entry("info.no_render", "Чисто"),
            Map.entry("info.fps_boost", "Турбо"),
            Map.entry("info.auto_reconnect", "5 с"),

            Map.entry("theme.red", "Червоний"),
            Map.entry("theme.yellow", "Жовтий"),
            Map.entry("theme.orange", "Оранжевий"),
            Map.entry("theme.green", "Зелений"),
            Map.entry("theme.blue", "Синій"),
            Map.entry("theme.purple", "Фіолетовий"),
            Map.entry("theme.dark", "Темний"),
            Map.entry("theme.white", "Білий"),

            Map.entry("hitsound.crystal", "Кристал"),
            Map.entry("hitsound.click", "Клік"),
            Map.entry("hitsound.bell", "Дзвін"),
            Map.entry("hitsound.classic", "Класика"),
            Map.entry("custom_world.aurora", "Аврора"),
            Map.entry("custom_world.sunset", "Захід"),
            Map.entry("custom_world.cosmos", "Космос"),
            Map.entry("target_esp.box", "Бокс"),
            Map.entry("target.no_target", "Немає цілі"),
            Map.entry("time.dawn", "Світанок"),
            Map.entry("time.noon", "День"),
            Map.entry("time.sunset", "Захід"),
            Map.entry("time.night", "Ніч"),
            Map.entry("swing.slide", "Зсув"),
            Map.entry("swing.spin", "Спін"),
            Map.entry("swing.compact", "Компакт"),

            Map.entry("desc.armor_hud", "Показує броню на HUD."),
            Map.entry("desc.auto_reconnect", "Перепідключається до останнього сервера після розриву з'єднання."),
            Map.entry("desc.auto_sprint", "Автоматично вмикає спринт під час руху вперед."),
            Map.entry("desc.click_gui", "Відкриває ClickGUI IxneLin."),
            Map.entry("desc.custom_world", "Робить світ глибшим, яскравішим і додає білі частинки."),
            Map.entry("desc.drag_hud", "Дозволяє перетягувати HUD елементи у ClickGUI."),
            Map.entry("desc.fps_boost", "Вмикає сильніші клієнтські налаштування продуктивності."),
            Map.entry("desc.fullbright", "Робить світ максимально яскравим на клієнті."),
            Map.entry("desc.hit_sound", "Грає короткий звук при ударі по гравцю."),
            Map.entry("desc.interface", "Малює візуальний HUD оверлей."),
            Map.entry("desc.keybind_manager", "Показує бінди модулів і підтримує прив'язку у ClickGUI."),
            Map.entry("desc.keystrokes", "Показує рух і кліки миші на HUD."),
            Map.entry("desc.name_protection", "Замінює твій нік у тексті."),
            Map.entry("desc.no_render", "Прибирає частинки, хмари, погоду, вогонь і тотем."),
            Map.entry("desc.particles", "Додає сердечки від інших гравців і тварин."),
            Map.entry("desc.potion_hud", "Показує активні ефекти зілля на HUD."),
            Map.entry("desc.server_tps", "Показує TPS сервера за пакетами часу."),
            Map.entry("desc.swing_animation", "Змінює анімацію удару від першої особи."),
            Map.entry("desc.target_esp", "Підсвічує поточну ціль у світі."),
            Map.entry("desc.target_hud", "Показує HUD останньої або поточної цілі."),
            Map.entry("desc.time_changer", "Змінює видимий клієнтський час світу."),
            Map.entry("desc.zoom", "Звужує FOV клієнта під час увімкнення.")
    );

    /**
     * English table. Besides serving the EN language, t uses it as the fallback for any key the
     * Ukrainian table lacks. A key therefore needs at least an entry here to avoid the raw key
     * showing on screen.
     */
    private static final Map<String, String> EN = Map.ofEntries(
            Map.entry("language.uk", "Ukrainian"),
            Map.entry("language.en", "English"),
            Map.entry("menu.singleplayer", "Singleplayer"),
            Map.entry("menu.multiplayer", "Multiplayer"),
            Map.entry("menu.options", "Options"),
            Map.entry("menu.quit", "Quit"),
            Map.entry("menu.language", "Language"),
            Map.entry("menu.vanilla", "Vanilla Menu"),
            Map.entry("menu.subtitle", "Visual client for Minecraft 1.21"),

            Map.entry("category.client", "Client"),
            Map.entry("category.visual", "Visuals"),

            Map.entry("hud.info", "Info"),
            Map.entry("hud.keystrokes", "Keystrokes"),
            Map.entry("hud.armor", "Armor"),
            Map.entry("hud.potions", "Effects"),
            Map.entry("hud.keybinds", "Binds"),
            Map.entry("hud.server_tps", "Server TPS"),
            Map.entry("hud.target", "Target"),
            Map.entry("hud.ping", "Ping"),
            Map.entry("hud.direction", "Dir"),
            Map.entry("common.none", "None"),
            Map.entry("common.bind", "bind"),
            Map.entry("common.binds", "Binds"),
            Map.entry("common.effects", "Effects"),
            Map.entry("common.infinite", "infinite"),
            Map.entry("state.enabled", "enabled"),
            Map.entry("state.disabled", "disabled"),
            Map.entry("state.on_short", "ON"),
            Map.entry("state.off_short", "OFF"),
            Map.entry("state.open_short", "OPEN"),
            Map.entry("clickgui.hint", "Left - toggle, right - mode, middle - bind"),
            Map.entry("clickgui.mode", "mode"),
            Map.entry("clickgui.color", "Color"),
            Map.entry("clickgui.scale", "Scale"),
            Map.entry("clickgui.bind_prompt_before", "Press a key for"),
            Map.entry("clickgui.bind_prompt_after", "or Esc/Backspace"),
            Map.entry("clickgui.bind_cleared", "bind cleared"),
            Map.entry("command.name_missing", "NameProtection is not loaded"),
            Map.entry("command.name_cleared", "NameProtection custom nick cleared"),
            Map.entry("command.name_set", "NameProtection nick: "),
            Map.entry("command.module_not_found", "Module not found: "),
            Map.entry("command.not_bindable", "This module cannot be bound"),
            Map.entry("command.unknown_key", "Unknown key: "),
            Map.entry("command.bind_cleared", "Bind %s cleared"),
            Map.entry("command.bind_set", "Bind %s: %s"),
            Map.entry("alias.hidden", "Hidden"),
            Map.entry("alias.player", "Player"),
            Map.entry("info.clickgui_key", "Right Shift"),
            Map.entry("info.keybind_manager", "MMB bind"),
            Map.entry("info.fullbright", "Bright"),
            Map.entry("info.no_render", "Clean"),
            Map.entry("info.fps_boost", "Turbo"),
            Map.entry("info.auto_reconnect", "5 s"),

            Map.entry("theme.red", "Red"),
            Map.entry("theme.yellow", "Yellow"),
            Map.entry("theme.orange", "Orange"),
            Map.entry("theme.green", "Green"),
            Map.entry("theme.blue", "Blue"),
            Map.entry("theme.purple", "Purple"),
            Map.entry("theme.dark", "Dark"),
            Map.entry("theme.white", "White"),

            Map.entry("hitsound.crystal", "Crystal"),
            Map.entry("hitsound.click", "Click"),
            Map.entry("hitsound.bell", "Bell"),
            Map.entry("hitsound.classic", "Classic"),
            Map.entry("custom_world.aurora", "Aurora"),
            Map.entry("custom_world.sunset", "Sunset"),
            Map.entry("custom_world.cosmos", "Cosmos"),
            Map.entry("target_esp.box", "Box"),
            Map.entry("target.no_target", "No target"),
            Map.entry("time.dawn", "Dawn"),
            Map.entry("time.noon", "Day"),
            Map.entry("time.sunset", "Sunset"),
            Map.entry("time.night", "Night"),
            Map.entry("swing.slide", "Slide"),
            Map.entry("swing.spin", "Spin"),
            Map.entry("swing.compact", "Compact"),

            Map.entry("desc.armor_hud", "Shows equipped armor on the HUD."),
            Map.entry("desc.auto_reconnect", "Reconnects to the last server after the connection drops."),
            Map.entry("desc.auto_sprint", "Automatically sprints while moving forward."),
            Map.entry("desc.click_gui", "Opens the IxneLin click interface."),
            Map.entry("desc.custom_world", "Makes the world deeper, brighter, and adds drifting white particles."),
            Map.entry("desc.drag_hud", "Allows dragging HUD widgets while ClickGUI is open."),
            Map.entry("desc.fps_boost", "Applies stronger client-side performance options while enabled."),
            Map.entry("desc.fullbright", "Makes the world fully bright on the client."),
            Map.entry("desc.hit_sound", "Plays a short local sound when you hit a player."),
            Map.entry("desc.interface", "Renders the visual HUD overlay."),
            Map.entry("desc.keybind_manager", "Shows module keybinds and supports rebinding in ClickGUI."),
            Map.entry("desc.keystrokes", "Shows movement and mouse clicks on the HUD."),
            Map.entry("desc.name_protection", "Replaces your username in rendered text."),
            Map.entry("desc.no_render", "Skips particles, clouds, weather, fire, and totem animations."),
            Map.entry("desc.particles", "Adds hearts from nearby players and animals."),
            Map.entry("desc.potion_hud", "Shows active potion effects on the HUD."),
            Map.entry("desc.server_tps", "Shows server TPS from time update packets."),
            Map.entry("desc.swing_animation", "Changes first-person swing transforms."),
            Map.entry("desc.target_esp", "Highlights the current target in the world."),
            Map.entry("desc.target_hud", "Shows a HUD for the last or current target."),
            Map.entry("desc.time_changer", "Changes the visible client-side world time."),
            Map.entry("desc.zoom", "Narrows the client FOV while enabled.")
    );

    /**
     * Private constructor; all state and behaviour are static.
     */
    private KozaI18n() {
    }

    public static String t(String key) {
        // Resolution order is the active table, then EN, then the key itself. For example, with UK
        // active "menu.quit" returns "Вийти", while a key in neither map, such as "menu.credits",
        // comes back unchanged, so a misspelt key appears on screen instead of throwing. The EN
        // fallback argument is evaluated on every call, even when the active table has the key. A
        // null key throws NullPointerException, because these immutable maps reject null lookups.
        return translations().getOrDefault(key, EN.getOrDefault(key, key));
    }

    public static String format(String key, Object... args) {
        // Locale.ROOT keeps the output independent of the JVM's default locale. For example, with
        // EN active, format("command.bind_set", "Zoom", "Z") yields "Bind Zoom: Z". Fewer
        // arguments than the pattern's %s markers throws MissingFormatArgumentException. For an
        // unknown key, the key itself becomes the pattern.
        return String.format(Locale.ROOT, t(key), args);
    }

    public static Language language() {
        // Returns the in-memory value, which matches the config only as far as setLanguage has
        // written it.
        return language;
    }

    public static void toggleLanguage() {
        // Flips between the two languages. It goes through setLanguage instead of assigning the
        // field, so the new choice is also written to the config.
        setLanguage(language == Language.UK ? Language.EN : Language.UK);
    }

    /**
     * newLanguage must be non-null, since its code is read for the config write.
     */
    public static void setLanguage(Language newLanguage) {
        // Memory is updated before the config. If the config write fails, the in-memory language
        // has already changed.
        language = newLanguage;
        IxneLinConfig.setLanguageCode(newLanguage.code);
    }

    public static String languageButtonText() {
        // Shows the active language named in that same language, such as "Language: English" with
        // EN and "Мова: Українська" with UK. After toggleLanguage both the label and the name
        // change.
        return t("menu.language") + ": " + t(language == Language.UK ? "language.uk" : "language.en");
    }

    private static Map<String, String> translations() {
        // Any value other than UK selects the English table.
        return language == Language.UK ? UK : EN;
    }
}
