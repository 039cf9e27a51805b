package launcher;

import com.ixnelin.client.hud.HudElement;
import com.ixnelin.client.hud.HudLayout;
import com.ixnelin.client.hud.HudRenderUtil;
import com.ixnelin.client.i18n.KozaI18n;
import com.ixnelin.client.module.impl.NameProtectionModule;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Run in a new JVM: prints the settings the mod reads back from the game folder's config at start. */
public final class ConfigProbe {
    private ConfigProbe() {
    }

    public static void main(String[] args) {
        FabricLoader.getInstance().setGameDir(Path.of(args[0]));
        System.out.println(KozaI18n.language() + " " + HudRenderUtil.themeColor().id() + " "
                + HudLayout.scale(HudElement.INFO) + " " + new NameProtectionModule().getCustomAlias());
    }
}
