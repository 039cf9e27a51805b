// Stand-in for Minecraft's NetworkThreadUtils: a packet handler called on the network thread hands the
// packet to the client's thread and stops there; on the client's thread the handler goes on.
package net.minecraft;

public final class class_2600 {
    private class_2600() {
    }

    public static <T extends class_2547> void method_11074(class_2596<T> packet, T listener, class_1255 engine) {
        if (!engine.method_18854()) {
            engine.execute(() -> {
                if (listener.isConnectionOpen()) {
                    packet.method_11054(listener);
                }
            });
            throw new OffThread();
        }
    }

    /** Ends the handler's run on the network thread; the connection drops it. */
    public static final class OffThread extends RuntimeException {
        OffThread() {
            super(null, null, false, false);
        }
    }
}
