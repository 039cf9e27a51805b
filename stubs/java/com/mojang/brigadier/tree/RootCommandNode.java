// Stand-in for Mojang's Brigadier: RootCommandNode, the nameless top of the tree that holds the commands.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.StringReader;

import java.util.Map;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", null);
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        // The root stands for no input of its own; the dispatcher starts below it.
        return false;
    }
}
