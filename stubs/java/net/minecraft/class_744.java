// Stand-in for Minecraft's Input: movement read from the key bindings each tick.
package net.minecraft;

public class class_744 {
    public float field_3905;
    public float field_3907;
    public boolean field_3903;

    public boolean method_20622() {
        return field_3905 > 1.0E-5F;
    }

    public void update(class_315 options) {
        field_3905 = (options.field_1894.method_1434() ? 1 : 0) - (options.field_1881.method_1434() ? 1 : 0);
        field_3907 = (options.field_1913.method_1434() ? 1 : 0) - (options.field_1849.method_1434() ? 1 : 0);
        field_3903 = options.field_1832.method_1434();
    }
}
