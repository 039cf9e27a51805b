// Stand-in for Minecraft's PlayerListHud: the player list drawn while Tab is held.
package net.minecraft;

import java.util.Collection;

public class class_355 {
    public class_2561 method_1918(class_640 entry) {
        return class_2561.method_43470(entry.name());
    }

    public void render(class_332 context, int screenWidth, Collection<class_640> entries) {
        class_327 font = class_310.method_1551().field_1772;
        int width = 140, x = screenWidth / 2 - width / 2, y = 10;
        context.method_25294(x - 2, y - 2, x + width + 2, y + entries.size() * 10 + 1, 0x80000000);
        for (class_640 entry : entries) {
            context.method_27535(font, method_1918(entry), x + 2, y, 0xFFFFFFFF);
            // Latency is written as a millisecond figure here, while Minecraft's PlayerListHud
            // draws signal bars instead.
            String latency = entry.method_2959() + "ms";
            context.method_25303(font, latency, x + width - font.method_1727(latency) - 2, y, 0xFF55FF55);
            y += 10;
        }
    }
}
