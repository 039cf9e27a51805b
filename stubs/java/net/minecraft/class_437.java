// Stand-in for Minecraft's Screen: keeps its child widgets, draws them, routes clicks to them; Escape closes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public abstract class class_437 {
    protected final class_2561 field_22785;
    /** Where closing goes back to; none closes to the world (or the title screen without one). */
    protected final class_437 parent;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this(title, null);
    }

    protected class_437(class_2561 title, class_437 parent) {
        this.field_22785 = title;
        this.parent = parent;
    }

    /** Opens the screen at the window's size; its widgets are made anew. */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> children() {
        return children;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    /** As in 1.21, the screen's backdrop is drawn first, then its widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        renderChildren(context, mouseX, mouseY, delta);
    }

    /** The game's dim backdrop behind a screen. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : new ArrayList<>(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(parent);
    }

    public void method_25393() {
    }

    public void method_25432() {
    }

    /** Adds a button centred on the screen's middle column. */
    protected class_4185 centredButton(String label, int y, class_4185.class_4241 onPress) {
        return method_37063(class_4185.method_46430(class_2561.method_43470(label), onPress)
                .method_46434(field_22789 / 2 - 100, y, 200, 20).method_46431());
    }

    /** A plain screen: backdrop, title, widgets. */
    protected void renderPlain(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        context.method_27534(field_22793, field_22785, field_22789 / 2, 20, 0xFFFFFFFF);
        renderChildren(context, mouseX, mouseY, delta);
    }

    private void renderChildren(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
