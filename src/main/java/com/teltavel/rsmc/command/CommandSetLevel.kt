/*
 * Registers an operator-only command taking a player, a skill word and an integer level, and sets
 * that player's skill level on the server before informing their client. The executor reads the
 * three arguments by the names declared in the builder chain and passes them to setLevel.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetLevelMessage
import com.teltavel.rsmc.skill.Skills
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.entity.player.PlayerEntity
import net.minecraftforge.fml.network.PacketDistributor

object CommandSetLevel : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmclevel")
            .requires(OperatorsOnly)
            .then(playerArg("player")
            .then(wordArg("skill")
            .then(intArg("level").executes {
                val player = it.player("player")
                // Lowercased before lookup, so "Mining" and "MINING" both look up "mining".
                val skillName = it.string("skill").toLowerCase()
                val level = it.int("level")
                setLevel(player, skillName, level)
            }))
        )
        dispatcher.register(command)
    }

    internal fun setLevel(player: PlayerEntity, skillName: String, level: Int): Int {
        val skill = Skills.getOrNull(skillName)
        if (skill != null) {
            val playerSkill = player.getRsmc().skills.getSkill(skill)
            // The old level is captured before the write, so onLevelChange receives the previous
            // value while the skill already holds the new one.
            val previousLevel = playerSkill.currentLevel
            playerSkill.currentLevel = level
            playerSkill.onLevelChange(previousLevel, player)
            // PacketDistributor.PLAYER targets only the affected player's client.
            RSMCPacketHandler.send(
                PacketDistributor.PLAYER.with(CommandSetLevelSetLevelClosure(player)),
                SetLevelMessage(skill, level)
            )
            return Command.SINGLE_SUCCESS
        }
        // An unknown skill returns 0 (SINGLE_SUCCESS is 1), leaving the level unchanged and
        // sending nothing.
        return Command.SINGLE_SUCCESS - 1
    }
}
