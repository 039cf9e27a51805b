// Stand-in for Minecraft's GraphicsMode.
package net.minecraft;

public enum class_5365 {
    field_25427("Fast"),
    field_25428("Fancy"),
    field_25429("Fabulous");

    private final String displayName;

    class_5365(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String toString() {
        return displayName;
    }
}
