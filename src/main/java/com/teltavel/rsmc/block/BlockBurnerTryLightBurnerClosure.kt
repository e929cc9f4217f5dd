/*
 * A Consumer that holds the hand given at construction and passes it to each player's
 * func_213334_d.
 */
package com.teltavel.rsmc.block

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import java.util.function.Consumer

internal class BlockBurnerTryLightBurnerClosure(private val hand: Hand) : Consumer<PlayerEntity> {
    override fun accept(player: PlayerEntity) {
        player.func_213334_d(hand)
    }
}
