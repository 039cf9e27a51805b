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

    /** Starts this probe on the same class path, as a restart of the client would read the config. */
    public static String restart(Path gameDir) throws Exception {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), ConfigProbe.class.getName(), gameDir.toString())
                .redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes()).trim();
        process.waitFor();
        return out.substring(out.lastIndexOf('\n') + 1);
    }
}
