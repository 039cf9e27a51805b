// Stand-in for Mojang's Brigadier: CommandDispatcher, which holds the command tree and runs typed commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /**
     * Walks the tree one node per space-separated part of input, then runs the command of the
     * node it stops at.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        while (reader.canRead()) {
            if (node != root) {
                // Each part after the first follows a single space.
                if (reader.peek() != ' ') {
                    throw unknownArgument(reader);
                }
                reader.skip();
                if (!reader.canRead()) {
                    // A trailing space adds nothing, so the command ends where it did before it.
                    break;
                }
            }
            CommandNode<S> next = parseChild(node, reader, arguments);
            if (next == null) {
                throw node == root ? new CommandSyntaxException("Unknown command: " + reader.peekWord()) : unknownArgument(reader);
            }
            node = next;
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Incomplete command: " + input.trim());
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The first child, in registration order, that reads what is at the cursor; null if none does. */
    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, Map<String, Object> arguments) {
        int start = reader.getCursor();
        for (CommandNode<S> child : node.getChildren()) {
            if (child.parse(reader, arguments)) {
                return child;
            }
            // A child that did not fit may have moved the cursor.
            reader.setCursor(start);
        }
        return null;
    }

    private static CommandSyntaxException unknownArgument(StringReader reader) {
        return new CommandSyntaxException("Unknown argument at position " + reader.getCursor() + ": " + reader.peekWord());
    }
}
