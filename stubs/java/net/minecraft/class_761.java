// Stand-in for Minecraft's WorldRenderer: sky, stars, clouds, entities, Fabric's after-entities event,
// particles and rain, drawn through the camera's projection.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.stream.StreamSupport;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_761 {
    private final class_310 client;
    private final class_897 entityRenderer = new class_897();
    private class_4588 frameBuffer;

    public class_761(class_310 client) {
        this.client = client;
    }

    public record Context(class_4587 matrixStack, class_4597 consumers, class_4184 camera) implements WorldRenderContext {
    }

    public WorldRenderContext render(class_332 context, class_4184 camera, class_4588 buffer, float tickDelta) {
        frameBuffer = buffer;
        class_638 world = client.field_1687;
        int width = context.method_51421(), height = context.method_51443();
        class_243 cam = camera.method_19326();

        class_243 sky = world.method_23777(cam, tickDelta);
        context.method_25294(0, 0, width, height, rgb(sky));
        float stars = world.method_23787(tickDelta);
        if (stars > 0.0F) {
            Random random = new Random(10842L);
            for (int i = 0; i < 300; i++) {
                double yaw = random.nextDouble() * Math.PI * 2, up = random.nextDouble();
                float[] p = camera.project(cam.field_1352 + Math.cos(yaw) * 100, cam.field_1351 + up * 100, cam.field_1350 + Math.sin(yaw) * 100);
                if (p != null) {
                    context.fillRaw(p[0], p[1], p[0] + 1, p[1] + 1, Math.round(stars * 255) << 24 | 0xFFFFFF);
                }
            }
        }
        drawGround(context, camera, cam, world.daylight());

        class_4587 matrices = new class_4587();
        matrices.peek().mul(camera.viewMatrix());
        if (client.field_1690.method_42528().method_41753() != class_4063.field_18162) {
            method_3259(matrices, matrices.peek(), new Matrix4f(), tickDelta, cam.field_1352, cam.field_1351, cam.field_1350);
        }
        class_4597 consumers = layer -> buffer;
        // Entities are drawn farthest first because nothing here tests depth; Minecraft relies on
        // the depth buffer for that.
        List<class_1297> entities = StreamSupport.stream(world.entities().spliterator(), false)
                .filter(entity -> entity != client.field_1724)
                .sorted(Comparator.comparingDouble((class_1297 entity) -> -entity.method_5739(client.field_1724)))
                .toList();
        for (class_1297 entity : entities) {
            entityRenderer.render(entity, matrices, consumers, tickDelta);
        }
        WorldRenderContext worldContext = new Context(matrices, consumers, camera);
        // Only the after-entities event fires here; Fabric's WorldRenderEvents fires further
        // events, such as start and end, around a Minecraft frame.
        for (WorldRenderEvents.AfterEntities listener : WorldRenderEvents.AFTER_ENTITIES.listeners()) {
            listener.afterEntities(worldContext);
        }
        client.particleManager().render(buffer);
        if (world.isRaining()) {
            method_22714(new class_765(), tickDelta, cam.field_1352, cam.field_1351, cam.field_1350);
        }
        return worldContext;
    }

    /** Clouds: a field of flat boxes at height 128 in the world's cloud colour. */
    public void method_3259(class_4587 matrices, Matrix4f positionMatrix, Matrix4f projectionMatrix, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        // The projection matrix argument is ignored; corners go only through the position matrix,
        // while Minecraft also projects clouds with it.
        class_243 color = client.field_1687.method_23785(tickDelta);
        int argb = 0xC0000000 | rgb(color) & 0xFFFFFF;
        double drift = (client.field_1687.method_8510() + tickDelta) * 0.03;
        for (int i = -4; i <= 4; i++) {
            for (int j = -4; j <= 4; j++) {
                if (((i * 7 + j * 13) & 3) == 0) {
                    continue;
                }
                double x = Math.floor(cameraX / 24) * 24 + i * 24 + drift % 24, z = Math.floor(cameraZ / 24) * 24 + j * 24;
                Vector3f[] corners = {relative(x, 128, z, cameraX, cameraY, cameraZ, positionMatrix), relative(x + 16, 128, z, cameraX, cameraY, cameraZ, positionMatrix),
                        relative(x + 16, 128, z + 16, cameraX, cameraY, cameraZ, positionMatrix), relative(x, 128, z + 16, cameraX, cameraY, cameraZ, positionMatrix)};
                frameBuffer.quad(corners, argb);
            }
        }
    }

    /** Rain: falling streaks across the view. */
    public void method_22714(class_765 lightmapTextureManager, float tickDelta, double cameraX, double cameraY, double cameraZ) {
        // The lightmap and camera position are ignored: streaks are placed in screen space from a
        // fixed seed, while Minecraft draws rain in world columns around the camera.
        class_332 context = frameBuffer.context();
        int width = context.method_51421(), height = context.method_51443();
        Random random = new Random(77L);
        long time = client.field_1687.method_8510();
        for (int i = 0; i < 220; i++) {
            float x = random.nextInt(width);
            float y = (random.nextInt(height) + (time + tickDelta) * 18) % height;
            context.line(x, y, x - 2, y + 9, 0xA08CA8D8);
        }
    }

    /** The twelve edges of a box given relative to the camera. */
    public static void method_22982(class_4587 matrices, class_4588 vertexConsumer, class_238 box, float red, float green, float blue, float alpha) {
        int color = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
        double[] xs = {box.field_1323, box.field_1320}, ys = {box.field_1322, box.field_1325}, zs = {box.field_1321, box.field_1324};
        Vector3f[] corners = new Vector3f[8];
        for (int i = 0; i < 8; i++) {
            corners[i] = matrices.peek().transformPosition(new Vector3f((float) xs[i & 1], (float) ys[i >> 1 & 1], (float) zs[i >> 2 & 1]));
        }
        for (int i = 0; i < 8; i++) {
            for (int bit = 1; bit < 8; bit <<= 1) {
                if ((i & bit) == 0) {
                    vertexConsumer.line(corners[i], corners[i | bit], color);
                }
            }
        }
    }

    private void drawGround(class_332 context, class_4184 camera, class_243 cam, float daylight) {
        int shade = Math.round(40 + 50 * daylight);
        int color = 0xFF000000 | (shade / 2) << 16 | shade << 8 | (shade / 3);
        Vector3f[] ground = new Vector3f[4];
        double[][] offsets = {{-200, -200}, {200, -200}, {200, 200}, {-200, 200}};
        Matrix4f view = camera.viewMatrix();
        for (int i = 0; i < 4; i++) {
            ground[i] = relative(cam.field_1352 + offsets[i][0], 64, cam.field_1350 + offsets[i][1], cam.field_1352, cam.field_1351, cam.field_1350, view);
        }
        // Split in triangles near the camera so no corner is behind it.
        for (int i = 0; i < 4; i++) {
            Vector3f a = ground[i], b = ground[(i + 1) % 4];
            Vector3f center = relative(cam.field_1352, 64, cam.field_1350, cam.field_1352, cam.field_1351, cam.field_1350, view);
            fillClipped(context, camera, new Vector3f[]{center, a, b}, color);
        }
    }

    /** A polygon clipped to the space in front of the camera. */
    private static void fillClipped(class_332 context, class_4184 camera, Vector3f[] polygon, int color) {
        ArrayList<Vector3f> clipped = new ArrayList<>();
        float near = -0.1F;
        for (int i = 0; i < polygon.length; i++) {
            Vector3f a = polygon[i], b = polygon[(i + 1) % polygon.length];
            boolean aIn = a.z <= near, bIn = b.z <= near;
            if (aIn) {
                clipped.add(a);
            }
            if (aIn != bIn) {
                float t = (near - a.z) / (b.z - a.z);
                clipped.add(new Vector3f(a).lerp(b, t));
            }
        }
        if (clipped.size() >= 3) {
            new class_4588(context, camera).quad(clipped.toArray(new Vector3f[0]), color);
        }
    }

    private static Vector3f relative(double x, double y, double z, double cameraX, double cameraY, double cameraZ, Matrix4f view) {
        return view.transformPosition(new Vector3f((float) (x - cameraX), (float) (y - cameraY), (float) (z - cameraZ)));
    }

    private static int rgb(class_243 color) {
        return 0xFF000000 | channel(color.field_1352) << 16 | channel(color.field_1351) << 8 | channel(color.field_1350);
    }

    private static int channel(double value) {
        return (int) Math.round(Math.max(0.0, Math.min(1.0, value)) * 255);
    }
}
