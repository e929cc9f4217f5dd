/*
 * Supplier that returns its captured player cast to ServerPlayerEntity; the cast fails if the
 * player is not a server player.
 */
package com.teltavel.rsmc.command

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import java.util.function.Supplier

internal class CommandSetLevelSetLevelClosure(private val player: PlayerEntity) : Supplier<ServerPlayerEntity> {
    override fun get(): ServerPlayerEntity {
        return player as ServerPlayerEntity
    }
}
