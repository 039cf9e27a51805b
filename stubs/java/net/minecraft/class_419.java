// Stand-in for Minecraft's DisconnectedScreen: why the connection was lost, and a way back.
package net.minecraft;

public class class_419 extends class_437 {
    private final class_2561 reason;

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        super(title, parent);
        this.reason = reason;
    }

    @Override
    protected void method_25426() {
        centredButton(parent instanceof class_500 ? "Back to server list" : "Back to title screen", field_22790 / 2 + 24,
                button -> field_22787.method_1507(parent));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderPlain(context, mouseX, mouseY, delta);
        // One centred line here, where the game wraps a long reason over several lines.
        context.method_27534(field_22793, reason, field_22789 / 2, field_22790 / 2 - 10, 0xFFAAAAAA);
    }
}
