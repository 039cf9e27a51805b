// Stand-in for Minecraft's SimpleOption: one option's current value.
package net.minecraft;

public class class_7172<T> {
    private final String key;
    private T value;

    public class_7172(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public T method_41753() {
        return value;
    }

    /**
     * The value is stored unchecked; SimpleOption validates it and runs its change callback.
     */
    public void method_41748(T value) {
        this.value = value;
    }

    public String key() {
        return key;
    }
}
