/*
 * Picks which of a player's item stacks a banking operation should take and returns them as a
 * list.
 */
package com.teltavel.rsmc.container.bank.action

import com.teltavel.rsmc.container.bank.ObjectKey
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

interface BankingAction : ObjectKey {
    fun collectItems(player: PlayerEntity): List<ItemStack>
}
