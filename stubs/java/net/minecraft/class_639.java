// Stand-in for Minecraft's ServerAddress: host and port parsed from a typed address.
package net.minecraft;

public record class_639(String host, int port) {
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        if (colon > 0) {
            try {
                return new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
            } catch (NumberFormatException ignored) {
                // Not a port: the whole text is the host.
            }
        }
        return new class_639(address, 25565);
    }
}
