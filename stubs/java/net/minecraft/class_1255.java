// Stand-in for Minecraft's ThreadExecutor: the thread that owns the game, and a way to run work on it.
package net.minecraft;

import java.util.concurrent.Executor;

public interface class_1255 extends Executor {
    /** True on the executor's own thread. */
    boolean method_18854();
}
