// Stand-in for Minecraft's VertexConsumer: draws view-space lines and quads onto the frame through the camera.
package net.minecraft;

import org.joml.Vector3f;

public class class_4588 {
    private final class_332 context;
    private final class_4184 camera;

    public class_4588(class_332 context, class_4184 camera) {
        this.context = context;
        this.camera = camera;
    }

    public class_332 context() {
        return context;
    }

    public class_4184 camera() {
        return camera;
    }

    public void line(Vector3f from, Vector3f to, int color) {
        float[] a = camera.projectView(from.x, from.y, from.z);
        float[] b = camera.projectView(to.x, to.y, to.z);
        // A line or quad with an end behind the camera is dropped whole here, not clipped as the
        // game's GPU rendering would.
        if (a != null && b != null) {
            context.line(a[0], a[1], b[0], b[1], color);
        }
    }

    public void quad(Vector3f[] corners, int color) {
        float[] xs = new float[corners.length], ys = new float[corners.length];
        for (int i = 0; i < corners.length; i++) {
            float[] p = camera.projectView(corners[i].x, corners[i].y, corners[i].z);
            if (p == null) {
                return;
            }
            xs[i] = p[0];
            ys[i] = p[1];
        }
        context.polygon(xs, ys, color);
    }
}
