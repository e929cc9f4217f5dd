/*
 * Registers an operator-only command that sets a trim color on the main-hand item when it is a
 * DecoratableItem. The word is parsed as a hex color and stored with setTrimColor, and any failure
 * returns 0.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.item.setTrimColor
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import java.awt.Color

object CommandTrimItem : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmctrim")
            .requires(OperatorsOnly)
            .then(wordArg("color").executes(CommandTrimItemRegisterClosure))
        dispatcher.register(command)
    }

    internal fun trimItem(player: PlayerEntity, color: String): Int {
        val item = player.func_184586_b(Hand.MAIN_HAND)
        if (item.func_77973_b() !is DecoratableItem) {
            return Command.SINGLE_SUCCESS - 1
        }
        // The leading # is optional: "ff0000" becomes "#ff0000".
        val hex = if (color[0] == '#') color else "#$color"
        val rgb = try {
            // rgb includes full alpha, so #ff0000 gives 0xFFFF0000.
            Color.decode(hex).rgb
        } catch (e: NumberFormatException) {
            return Command.SINGLE_SUCCESS - 1
        }
        item.setTrimColor(rgb)
        return Command.SINGLE_SUCCESS
    }
}
