// Stand-in for Mojang's Brigadier: ArgumentCommandNode, a named value typed by the user.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Command<S> command) {
        super(name, command);
        this.type = type;
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        try {
            arguments.put(getName(), type.parse(reader));
            return true;
        } catch (CommandSyntaxException e) {
            // Not fitting here is not an error yet: the dispatcher may try another child.
            return false;
        }
    }
}
