/*
 * Holds the alias that stands in for a name: a cycle of three built-in entries plus an optional
 * custom alias that is stored through IxneLinConfig. onSecondaryClick steps through the built-in
 * entries, and when a non-blank custom alias exists it slots that in after the last built-in
 * before wrapping back to the first. Entries beginning with "alias." are translated through
 * KozaI18n, and the rest are returned as written.
 */
package com.ixnelin.client.module.impl;

import com.ixnelin.client.config.IxneLinConfig;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.Module;
import com.ixnelin.client.module.ModuleCategory;

import java.util.List;

import org.lwjgl.glfw.GLFW;

public final class NameProtectionModule extends Module {
    private static final List<String> ALIASES = List.of("alias.hidden", "Kozak", "alias.player");

    private int aliasIndex;
    private String customAlias = IxneLinConfig.getNameProtectionAlias();
    /**
     * Field initialisers run in order, so customAlias is already loaded here and the custom alias
     * starts active whenever the saved value is non-blank.
     */
    private boolean useCustomAlias = !customAlias.isBlank();

    public NameProtectionModule() {
        super("NameProtection", "desc.name_protection", ModuleCategory.VISUAL, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onSecondaryClick() {
        // Example with a custom alias set: index 0, 1, 2, then the custom alias, then index 0
        // again. Without one, the index just wraps from 2 to 0.
        if (!customAlias.isBlank() && !useCustomAlias && aliasIndex == ALIASES.size() - 1) {
            useCustomAlias = true;
            return;
        }

        if (useCustomAlias) {
            useCustomAlias = false;
            aliasIndex = 0;
            return;
        }

        aliasIndex = (aliasIndex + 1) % ALIASES.size();
    }

    @Override
    public String getDisplayInfo() {
        return getAlias();
    }

    public String getAlias() {
        // The blank check still applies here, so useCustomAlias alone can never produce an empty
        // alias.
        if (useCustomAlias && !customAlias.isBlank()) {
            return customAlias;
        }
        String alias = ALIASES.get(aliasIndex);
        return alias.startsWith("alias.") ? KozaI18n.t(alias) : alias;
    }

    public void setCustomAlias(String alias) {
        // Null or blank input turns the custom alias off, and the sanitised value is saved to
        // config either way.
        this.customAlias = sanitize(alias);
        this.useCustomAlias = !customAlias.isBlank();
        IxneLinConfig.setNameProtectionAlias(customAlias);
    }

    public void resetCustomAlias() {
        this.customAlias = "";
        this.useCustomAlias = false;
        this.aliasIndex = 0;
        IxneLinConfig.setNameProtectionAlias("");
    }

    public String getCustomAlias() {
        return customAlias;
    }

    private static String sanitize(String alias) {
        if (alias == null) {
            return "";
        }
        // Line breaks become spaces so the alias stays on a single line.
        return alias.trim().replace('\n', ' ').replace('\r', ' ');
    }
}
