// Stand-in for Minecraft's InventoryScreen: only its entity drawing, a plain figure in the entity's colour.
package net.minecraft;

public class class_490 {
    public static void method_2486(class_332 context, int x1, int y1, int x2, int y2, int size, float scale, float mouseX, float mouseY, class_1309 entity) {
        int figureWidth = Math.min(x2 - x1, Math.round(entity.method_17681() * size));
        int figureHeight = Math.min(y2 - y1 - 2, Math.round(entity.method_17682() * size));
        int left = (x1 + x2 - figureWidth) / 2, bottom = y2 - 2;
        context.method_25294(left, bottom - figureHeight, left + figureWidth, bottom, entity.color());
        context.method_25294(left, bottom - figureHeight, left + figureWidth, bottom - figureHeight * 3 / 4, 0x40000000);
    }
}
