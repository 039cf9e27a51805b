// Stand-in for Mojang's Brigadier: LiteralArgumentBuilder, builds a fixed word of a command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    public LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    protected LiteralCommandNode<S> createNode() {
        return new LiteralCommandNode<>(literal, getCommand());
    }
}
