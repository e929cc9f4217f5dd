// Stand-in for brigadier com.mojang.brigadier.exceptions.CommandSyntaxException (only what RSMC uses).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message, null, false, false);
    }
}
