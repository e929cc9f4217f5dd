/*
 * Decides what the player receives when a stack is withdrawn from the bank, returning the
 * converted stack.
 */
package com.teltavel.rsmc.container.bank.note

import com.teltavel.rsmc.container.bank.ObjectKey
import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.entity.player.PlayerInventory

interface BankingMode : ObjectKey {
    fun withdrawItem(stackInSlot: WrappedStack, inventory: PlayerInventory) : WrappedStack
}
