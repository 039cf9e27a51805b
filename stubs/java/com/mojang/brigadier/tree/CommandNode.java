// Stand-in for Mojang's Brigadier: CommandNode, one part of a command in the dispatcher's tree.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CommandNode<S> {
    private final String name;
    private final Command<S> command;
    // Keeps registration order, which is the order the dispatcher tries children in.
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    protected CommandNode(String name, Command<S> command) {
        this.name = name;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    /** Null when the input may not end at this node. */
    public Command<S> getCommand() {
        return command;
    }

    public void addChild(CommandNode<S> child) {
        children.put(child.getName(), child);
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    /**
     * Reads this node's part of the input at the cursor, storing any argument value under the
     * node's name. Returns false when the input there does not fit this node.
     */
    public abstract boolean parse(StringReader reader, Map<String, Object> arguments);
}
