// Stand-in for Minecraft's SelectWorldScreen: one local world to play.
package net.minecraft;

public class class_526 extends class_437 {
    public class_526(class_437 parent) {
        super(class_2561.method_43470("Select World"), parent);
    }

    @Override
    protected void method_25426() {
        // Minecraft lists the saved worlds here, while this stub has one fixed world button.
        centredButton("Play Selected World: New World", field_22790 / 2 - 24, button -> field_22787.joinWorld(null));
        centredButton("Cancel", field_22790 / 2 + 24, button -> field_22787.method_1507(parent));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderPlain(context, mouseX, mouseY, delta);
    }
}
