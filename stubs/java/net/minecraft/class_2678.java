// Stand-in for Minecraft's GameJoinS2CPacket: no network here, so it carries the joined world and player.
package net.minecraft;

public record class_2678(class_638 world, class_746 player) implements class_2596<class_634> {
    @Override
    public void method_11054(class_634 listener) {
        listener.method_11120(this);
    }
}
