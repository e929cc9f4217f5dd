/*
 * A stateless Consumer singleton: for any player it receives, it calls func_213334_d with the main
 * hand.
 */
package com.teltavel.rsmc.block

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.Hand
import java.util.function.Consumer

internal object BlockAnvilOnBlockClickedClosure : Consumer<PlayerEntity> {
    override fun accept(player: PlayerEntity) {
        player.func_213334_d(Hand.MAIN_HAND)
    }
}
