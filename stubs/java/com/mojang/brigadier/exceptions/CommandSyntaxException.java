// Stand-in for Mojang's Brigadier: CommandSyntaxException, thrown when typed input is not a valid command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
