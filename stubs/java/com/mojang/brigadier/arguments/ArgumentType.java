// Stand-in for Mojang's Brigadier: ArgumentType, how one argument of a command is read.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads the argument at the cursor and leaves the cursor just after it. */
    T parse(StringReader reader) throws CommandSyntaxException;
}
