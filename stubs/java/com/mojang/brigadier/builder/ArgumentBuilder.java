// Stand-in for Mojang's Brigadier: ArgumentBuilder, the chained calls that describe a command tree.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;

/** T is the concrete builder, so that then() and executes() keep the chain on that type. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Command<S> command;

    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(argument.build());
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    protected Command<S> getCommand() {
        return command;
    }

    protected abstract T getThis();

    /** Makes this builder's node and adds the children given to then(). */
    public CommandNode<S> build() {
        CommandNode<S> node = createNode();
        for (CommandNode<S> child : children) {
            node.addChild(child);
        }
        return node;
    }

    protected abstract CommandNode<S> createNode();
}
