// Stand-in for Minecraft's ParticleEffect.
package net.minecraft;

public interface class_2394 {
    /** The particle's id, such as "heart". */
    String id();

    /** The colour the stand-in draws this particle in. */
    int color();
}
