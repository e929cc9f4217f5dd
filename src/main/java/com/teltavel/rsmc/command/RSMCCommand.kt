/*
 * Interface for commands that register themselves with a Brigadier dispatcher.
 */
package com.teltavel.rsmc.command

import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource

interface RSMCCommand {
    fun register(dispatcher: CommandDispatcher<CommandSource>)
}
