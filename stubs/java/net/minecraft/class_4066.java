// Stand-in for Minecraft's ParticlesMode.
package net.minecraft;

public enum class_4066 {
    field_18197("All"),
    field_18198("Decreased"),
    field_18199("Minimal");

    private final String displayName;

    class_4066(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
