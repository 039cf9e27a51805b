// Stand-in for Minecraft's EntityRenderer: an entity is a box in its colour; players and named animals
// get a label above their heads.
package net.minecraft;

public class class_897 {
    private static final double LABEL_RANGE = 64.0;

    public void render(class_1297 entity, class_4587 matrices, class_4597 consumers, float tickDelta) {
        class_4588 buffer = consumers.getBuffer(class_1921.method_23594());
        class_238 box = entity.method_5829();
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (int i = 0; i < 8; i++) {
            float[] p = buffer.camera().project((i & 1) == 0 ? box.field_1323 : box.field_1320,
                    (i & 2) == 0 ? box.field_1322 : box.field_1325, (i & 4) == 0 ? box.field_1321 : box.field_1324);
            if (p == null) {
                return;
            }
            minX = Math.min(minX, p[0]);
            minY = Math.min(minY, p[1]);
            maxX = Math.max(maxX, p[0]);
            maxY = Math.max(maxY, p[1]);
        }
        class_332 context = buffer.context();
        context.fillRaw(minX, minY, maxX, maxY, entity.color());
        context.fillRaw(minX, minY, maxX, minY + (maxY - minY) / 4, 0x40000000);
        if (entity instanceof class_1657 || entity instanceof class_1429) {
            method_3926(entity, entity.method_5477(), matrices, consumers, 15728880, tickDelta);
        }
    }

    public void method_3926(class_1297 entity, class_2561 text, class_4587 matrices, class_4597 consumers, int light, float tickDelta) {
        class_4588 buffer = consumers.getBuffer(class_1921.method_23594());
        class_4184 camera = buffer.camera();
        class_243 cam = camera.method_19326();
        // Range is checked on the horizontal plane only; Minecraft compares the full 3D squared
        // distance against 4096.
        double dx = entity.method_23317() - cam.field_1352, dz = entity.method_23321() - cam.field_1350;
        if (dx * dx + dz * dz > LABEL_RANGE * LABEL_RANGE) {
            return;
        }
        float[] p = camera.project(entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.5, entity.method_23321());
        if (p == null) {
            return;
        }
        // The label goes straight onto the frame, not through the text renderer, so only this hook sees it.
        String label = text.getString();
        float width = buffer.context().stringWidth(label), x = p[0] - width / 2.0F;
        buffer.context().fillRaw(x - 1, p[1] - 1, x + width + 1, p[1] + 9, 0x66000000);
        buffer.context().drawString(label, x, p[1], 0xFFFFFFFF, false);
    }
}
