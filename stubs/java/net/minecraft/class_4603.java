// Stand-in for Minecraft's InGameOverlayRenderer: the fire overlay while the player burns.
package net.minecraft;

public class class_4603 {
    public static void method_23070(class_310 client, class_4587 matrices) {
        class_332 context = client.gameRenderer().frameContext();
        int width = client.method_22683().method_4486(), height = client.method_22683().method_4502();
        int flicker = (int) (client.field_1724.field_6012 % 8);
        // Minecraft draws the fire sprite texture here, while this stub fills orange gradient
        // columns instead.
        for (int x = 0; x < width; x += 16) {
            int top = height - 90 - ((x * 7 + flicker * 13) % 50);
            context.method_25296(x, top, x + 16, height, 0x00FF8C00, 0xE0FF3A00);
        }
    }
}
