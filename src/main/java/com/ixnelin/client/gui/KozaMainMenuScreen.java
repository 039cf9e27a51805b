/*
 * Builds a custom main menu with a centred column of six buttons for singleplayer, multiplayer,
 * options, language, the stock title screen and quit, drawn over a dark gradient and a framed
 * panel. The language button switches KozaI18n and reopens a fresh instance so every label is
 * rebuilt. The stock-menu button sets a static one-shot flag before opening the stock title
 * screen; consumeVanillaMenuRequest reads and clears it, so it answers true at most once for each
 * press.
 */
package com.ixnelin.client.gui;

import com.ixnelin.client.i18n.KozaI18n;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

public final class KozaMainMenuScreen extends class_437 {
    /**
     * Static so the request outlives this screen instance after the stock title screen replaces
     * it.
     */
    private static boolean openingVanillaMenu;

    public KozaMainMenuScreen() {
        super(class_2561.method_43470("IxneLin"));
    }

    /**
     * Returns true only for the first call after the stock-menu button is pressed.
     */
    public static boolean consumeVanillaMenuRequest() {
        if (!openingVanillaMenu) {
            return false;
        }
        openingVanillaMenu = false;
        return true;
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 184;
        int buttonHeight = 22;
        int x = this.field_22789 / 2 - buttonWidth / 2;
        // Buttons step 26 px (22 high plus a 4 px gap), so the six span from 47 px above the
        // centre to 105 px below it.
        int y = this.field_22790 / 2 - 47;

        this.method_37063(button(KozaI18n.t("menu.singleplayer"), x, y, buttonWidth, buttonHeight, button -> this.field_22787.method_1507(new class_526(this))));
        this.method_37063(button(KozaI18n.t("menu.multiplayer"), x, y + 26, buttonWidth, buttonHeight, button -> this.field_22787.method_1507(new class_500(this))));
        this.method_37063(button(KozaI18n.t("menu.options"), x, y + 52, buttonWidth, buttonHeight, button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))));
        this.method_37063(button(KozaI18n.languageButtonText(), x, y + 78, buttonWidth, buttonHeight, button -> {
            KozaI18n.toggleLanguage();
            // A new instance is opened so the button labels are built again in the newly selected
            // language.
            this.field_22787.method_1507(new KozaMainMenuScreen());
        }));
        this.method_37063(button(KozaI18n.t("menu.vanilla"), x, y + 104, buttonWidth, buttonHeight, button -> {
            openingVanillaMenu = true;
            this.field_22787.method_1507(new class_442());
        }));
        this.method_37063(button(KozaI18n.t("menu.quit"), x, y + 130, buttonWidth, buttonHeight, button -> this.field_22787.method_1592()));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The base render draws the background, then the buttons; the brand text comes after it, so
        // both stay on top.
        super.method_25394(context, mouseX, mouseY, delta);
        this.renderBrand(context);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF050609, 0xFF101217);
        // The 224 px panel leaves 20 px each side of the 184 px buttons and spans from 86 px above
        // the centre to 126 px below it.
        context.method_25294(this.field_22789 / 2 - 112, this.field_22790 / 2 - 86, this.field_22789 / 2 + 112, this.field_22790 / 2 + 126, 0x44000000);
        // A 1 px line along the panel's top edge.
        context.method_25294(this.field_22789 / 2 - 112, this.field_22790 / 2 - 86, this.field_22789 / 2 + 112, this.field_22790 / 2 - 85, 0x668B93A5);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    private void renderBrand(class_332 context) {
        // Title and subtitle sit above the panel, at 116 and 101 px above the centre.
        context.method_25300(this.field_22793, "IxneLin", this.field_22789 / 2, this.field_22790 / 2 - 116, 0xFFFFFFFF);
        context.method_25300(this.field_22793, KozaI18n.t("menu.subtitle"), this.field_22789 / 2, this.field_22790 / 2 - 101, 0xFFD8D0E8);
    }

    /**
     * Builds a widget with the given label and click action at the given position and size.
     */
    private static class_4185 button(String label, int x, int y, int width, int height, class_4185.class_4241 action) {
        return class_4185.method_46430(class_2561.method_43470(label), action)
            .method_46434(x, y, width, height)
            .method_46431();
    }
}
