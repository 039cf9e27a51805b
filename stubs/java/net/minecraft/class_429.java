// Stand-in for Minecraft's OptionsScreen: lists the options' current values.
package net.minecraft;

public class class_429 extends class_437 {
    private final class_315 options;

    public class_429(class_437 parent, class_315 options) {
        super(class_2561.method_43470("Options"), parent);
        this.options = options;
    }

    @Override
    protected void method_25426() {
        centredButton("Done", field_22790 - 36, button -> field_22787.method_1507(parent));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderPlain(context, mouseX, mouseY, delta);
        int y = 44;
        // Values are only listed as text, while Minecraft's OptionsScreen has buttons to change
        // them.
        for (class_7172<?> option : options.listed()) {
            context.method_25303(field_22793, option.key() + ": " + option.method_41753(), field_22789 / 2 - 100, y, 0xFFE0E0E0);
            y += 11;
        }
    }
}
