// Stand-in for Mojang's Brigadier: RequiredArgumentBuilder, builds a named argument of a command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    protected CommandNode<S> createNode() {
        // Unlike Brigadier's, the node gets only the name, type and command.
        return new ArgumentCommandNode<>(name, type, getCommand());
    }
}
