/*
 * A command requirement predicate that returns the source's answer to func_197034_c for the value
 * 2.
 */
package com.teltavel.rsmc.command

import net.minecraft.command.CommandSource
import java.util.function.Predicate

/** Operators only (permission level 2) */
internal object OperatorsOnly : Predicate<CommandSource> {
    override fun test(source: CommandSource): Boolean {
        return source.func_197034_c(2)
    }
}
