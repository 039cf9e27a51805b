// Stand-in for Minecraft's TitleScreen: the game's own main menu.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() {
        super(class_2561.method_43470("Minecraft 1.21"));
    }

    @Override
    protected void method_25426() {
        // Minecraft's TitleScreen also has Realms, language and accessibility buttons, and it
        // draws a logo image instead of text.
        int y = field_22790 / 4 + 48;
        centredButton("Singleplayer", y, button -> field_22787.method_1507(new class_526(this)));
        centredButton("Multiplayer", y + 24, button -> field_22787.method_1507(new class_500(this)));
        centredButton("Options...", y + 48, button -> field_22787.method_1507(new class_429(this, field_22787.field_1690)));
        centredButton("Quit Game", y + 72, button -> field_22787.method_1592());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_25300(field_22793, "MINECRAFT", field_22789 / 2, field_22790 / 4, 0xFFFFFFFF);
        context.method_25300(field_22793, "Java Edition 1.21 (stand-in)", field_22789 / 2, field_22790 / 4 + 14, 0xFFFFFF55);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xFF3A2A1A, 0xFF1A120A);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
