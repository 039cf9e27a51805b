// Stand-in for Minecraft's ClickableWidget: a box with a label that can be clicked.
package net.minecraft;

public abstract class class_339 {
    protected int x;
    protected int y;
    protected final int width;
    protected final int height;
    private final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        boolean hovered = isMouseOver(mouseX, mouseY);
        context.method_25294(x, y, x + width, y + height, hovered ? 0xFFFFFFFF : 0xFF000000);
        context.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, hovered ? 0xFF7A7A9A : 0xFF555555);
        class_327 font = class_310.method_1551().field_1772;
        context.method_27534(font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike Minecraft's ClickableWidget, clicks here skip the active and visible checks and
        // play no click sound before method_25348.
        if (button == 0 && isMouseOver(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public abstract void method_25348(double mouseX, double mouseY);
}
