// Stand-in for Minecraft's GameMenuScreen: Escape in a world; back to the game, or leave the world.
package net.minecraft;

public class class_433 extends class_437 {
    public class_433() {
        super(class_2561.method_43470("Game Menu"));
    }

    @Override
    protected void method_25426() {
        centredButton("Back to Game", field_22790 / 4 + 24, button -> field_22787.method_1507(null));
        centredButton("Disconnect", field_22790 / 4 + 48, button -> field_22787.leaveWorld());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderPlain(context, mouseX, mouseY, delta);
    }
}
