// Stand-in for Minecraft's Packet: hands itself to the listener's handler method.
package net.minecraft;

public interface class_2596<T extends class_2547> {
    void method_11054(T listener);
}
