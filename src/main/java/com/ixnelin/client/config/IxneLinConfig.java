/*
 * Stores the mod's settings (a scale per HUD element, the theme colour id, the language code and
 * the name-protection alias) as strings in a UTF-8 properties file in Fabric's config directory.
 * Every getter reads through properties(), which loads the file into one shared static Properties
 * on its first call. Every setter goes through set(), which updates that same object and then
 * rewrites the whole file at once. Both methods are synchronized on the class, so a write cannot
 * overlap the first load. Read and write failures surface as UncheckedIOException.
 */
package com.ixnelin.client.config;

import com.ixnelin.client.hud.HudElement;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept in a plain properties file in Fabric's config folder. The file is read
 * once, on first use, and written again on every set.
 */
public final class IxneLinConfig {
    private static final String FILE_NAME = "ixnelin.properties";
    private static final String THEME_COLOR = "theme_color";
    private static final String LANGUAGE = "language";
    private static final String NAME_PROTECTION_ALIAS = "name_protection_alias";

    /**
     * Null until the first properties() call; after that it is the single in-memory copy that the
     * getters read and set() writes back.
     */
    private static Properties properties;

    private IxneLinConfig() {
    }

    /**
     * 1.0 when the element has no saved scale.
     */
    public static float getHudScale(HudElement element) {
        String value = properties().getProperty(hudScaleKey(element));
        try {
            // A missing key and a value that Float.parseFloat rejects, such as "big", both fall
            // back to 1.0; "1.1" parses as written.
            return value == null ? 1.0F : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 1.0F;
        }
    }

    public static void setHudScale(HudElement element, float scale) {
        set(hudScaleKey(element), Float.toString(scale));
    }

    public static String getThemeColorId() {
        return properties().getProperty(THEME_COLOR);
    }

    public static void setThemeColorId(String id) {
        set(THEME_COLOR, id);
    }

    /**
     * Null when unset, which KozaI18n reads as Ukrainian.
     */
    public static String getLanguageCode() {
        return properties().getProperty(LANGUAGE);
    }

    public static void setLanguageCode(String code) {
        set(LANGUAGE, code);
    }

    /**
     * Never null: "" when no alias is saved.
     */
    public static String getNameProtectionAlias() {
        return properties().getProperty(NAME_PROTECTION_ALIAS, "");
    }

    public static void setNameProtectionAlias(String alias) {
        set(NAME_PROTECTION_ALIAS, alias == null ? "" : alias);
    }

    private static String hudScaleKey(HudElement element) {
        // Example: HudElement.INFO gives the key "hud_scale.info"; Locale.ROOT keeps the
        // lower-casing the same whatever the system locale.
        return "hud_scale." + element.name().toLowerCase(Locale.ROOT);
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
    }

    private static synchronized Properties properties() {
        if (properties == null) {
            properties = new Properties();
            Path file = file();
            // With no file yet, the map stays empty and every getter returns its default.
            if (Files.isRegularFile(file)) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    properties.load(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException("Cannot read " + file, e);
                }
            }
        }
        return properties;
    }

    private static synchronized void set(String key, String value) {
        // Memory is updated before the write, so if the write fails the new value still holds for
        // this session.
        properties().setProperty(key, value);
        Path file = file();
        try {
            // Creates the config folder on the first save if it does not exist yet.
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                // Rewrites every key, not only the changed one, under an "IxneLin" header comment.
                properties.store(writer, "IxneLin");
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot write " + file, e);
        }
    }
}
