// Stand-in for Minecraft's WorldTimeUpdateS2CPacket: the world's age and time of day.
package net.minecraft;

public class class_2761 implements class_2596<class_634> {
    private final long time;
    private final long timeOfDay;

    public class_2761(long time, long timeOfDay) {
        this.time = time;
        this.timeOfDay = timeOfDay;
    }

    public long method_11871() {
        return time;
    }

    public long method_11873() {
        return timeOfDay;
    }

    @Override
    public void method_11054(class_634 listener) {
        listener.method_11079(this);
    }
}
