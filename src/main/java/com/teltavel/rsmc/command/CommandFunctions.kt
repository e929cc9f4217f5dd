/*
 * Pairs argument declaration with argument reading for brigadier commands. playerArg, wordArg and
 * intArg declare named arguments while a command tree is built, and the CommandContext extensions
 * read those values back by the same name when the command runs, so each name passed to a reader
 * must match one given to a builder.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.command.arguments.EntityArgument
import net.minecraft.command.arguments.EntitySelector
import net.minecraft.entity.player.ServerPlayerEntity

/** Helpers for declaring and reading brigadier command arguments */

fun CommandContext<CommandSource>.player(name: String): ServerPlayerEntity {
    return EntityArgument.func_197089_d(this, name)
}

fun CommandContext<CommandSource>.string(name: String): String {
    // getString fetches the argument stored under this name as a String, so the name must be one
    // declared with wordArg.
    return StringArgumentType.getString(this, name)
}

fun CommandContext<CommandSource>.int(name: String): Int {
    return IntegerArgumentType.getInteger(this, name)
}

fun playerArg(name: String): RequiredArgumentBuilder<CommandSource, EntitySelector> {
    return Commands.func_197056_a(name, EntityArgument.func_197094_d())
}

fun wordArg(name: String): RequiredArgumentBuilder<CommandSource, String> {
    // word() accepts a single unquoted token, so a value containing spaces cannot be given.
    return Commands.func_197056_a(name, StringArgumentType.word())
}

fun intArg(name: String): RequiredArgumentBuilder<CommandSource, Int> {
    // integer() sets no bounds, so zero and negative values reach the command unchanged.
    return Commands.func_197056_a(name, IntegerArgumentType.integer())
}
