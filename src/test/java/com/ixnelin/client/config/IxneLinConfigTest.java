/*
 * Checks that settings made through the mod's own setters reach disk and are read back by a fresh
 * client, which ConfigProbe reports as one string. A game directory with no config file must give
 * the defaults.
 */
package com.ixnelin.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixnelin.client.IxneLinClient;
import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudLayout;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.impl.NameProtectionModule;

import launcher.ConfigProbe;
import launcher.TestGame;

import org.junit.jupiter.api.Test;

class IxneLinConfigTest {
    @Test
    void settingsMadeThroughTheModComeBackAfterARestart() throws Exception {
        TestGame.start();
        NameProtectionModule names = IxneLinClient.MODULES.get(NameProtectionModule.class);
        try {
            HudRenderUtil.setThemeColor(HudRenderUtil.ThemeColor.BLUE);
            KozaI18n.setLanguage(KozaI18n.Language.EN);
            names.setCustomAlias("Kozak Ivan");
            HudLayout.setScale(HudElement.INFO, 1.0F, 960, 540);
            // One step up from 1.0 gives the "1.1" expected in the probe's reply.
            HudLayout.changeScale(HudElement.INFO, 1, 960, 540);

            assertEquals("EN blue 1.1 Kozak Ivan", TestGame.restart(ConfigProbe.class, TestGame.gameDir()));
        } finally {
            // Restores the defaults for the other tests that share this JVM.
            HudRenderUtil.setThemeColor(HudRenderUtil.ThemeColor.PURPLE);
            KozaI18n.setLanguage(KozaI18n.Language.UK);
            names.resetCustomAlias();
            HudLayout.setScale(HudElement.INFO, 1.0F, 960, 540);
        }
    }

    @Test
    void anEmptyConfigStartsInUkrainianWithPurpleAndNoAlias() throws Exception {
        // A new empty temporary directory has no ixnelin.properties, so the probe reports the
        // defaults and no alias.
        assertEquals("UK purple 1.0", TestGame.restart(ConfigProbe.class, java.nio.file.Files.createTempDirectory("ixnelin-empty")));
    }
}
