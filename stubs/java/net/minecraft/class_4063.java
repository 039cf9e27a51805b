// Stand-in for Minecraft's CloudRenderMode.
package net.minecraft;

public enum class_4063 {
    field_18162("Off"),
    field_18163("Fast"),
    field_18164("Fancy");

    private final String displayName;

    class_4063(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
