// Stand-in for Minecraft's MultiplayerScreen: one button per entry of the server list.
package net.minecraft;

import java.util.Map;

public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"), parent);
    }

    @Override
    protected void method_25426() {
        class_641 servers = new class_641(field_22787);
        servers.method_2981();
        int y = 44;
        // Each entry is a button that connects at once, while Minecraft's screen uses a selectable
        // list with Join, Add and Direct Connection buttons.
        for (int i = 0; i < servers.method_2984(); i++) {
            class_642 info = servers.method_2982(i);
            centredButton(info.field_3752 + "  (" + info.field_3761 + ")", y, button -> class_412.method_36877(this, field_22787,
                    class_639.method_2950(info.field_3761), info, false, new class_9112(Map.of())));
            y += 24;
        }
        centredButton("Back", field_22790 - 36, button -> field_22787.method_1507(parent));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        renderPlain(context, mouseX, mouseY, delta);
    }
}
