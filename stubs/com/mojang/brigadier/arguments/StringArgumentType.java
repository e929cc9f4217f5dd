// Stand-in for brigadier com.mojang.brigadier.arguments.StringArgumentType (only what RSMC uses).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType word() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String word = reader.readUnquotedString();
        // Throws on an empty word, unlike brigadier, where a single word may be empty.
        if (word.isEmpty()) throw new CommandSyntaxException("Expected a word");
        return word;
    }
}
