/*
 * A Brigadier command body: it passes the source's func_197035_h result and the "color" argument
 * to CommandTrimItem.trimItem and returns its result.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.Command
import com.mojang.brigadier.context.CommandContext
import net.minecraft.command.CommandSource

internal object CommandTrimItemRegisterClosure : Command<CommandSource> {
    override fun run(context: CommandContext<CommandSource>): Int {
        return CommandTrimItem.trimItem(context.source.func_197035_h(), context.string("color"))
    }
}
