// Stand-in for Minecraft's PacketListener: what the packets of one connection are handled by.
package net.minecraft;

public interface class_2547 {
    /** False once the client has left the connection, so packets still on their way are dropped. */
    boolean isConnectionOpen();
}
