/*
 * A withdraw mode that returns whatever ItemBanknote.tryUnnote makes of the slot's stack, so
 * withdrawals take the unnoting path.
 */
package com.teltavel.rsmc.container.bank.note

import com.teltavel.rsmc.container.itemstack.WrappedStack
import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.entity.player.PlayerInventory

object ItemMode : BankingMode {
    override fun withdrawItem(stackInSlot: WrappedStack, inventory: PlayerInventory): WrappedStack {
        return ItemBanknote.tryUnnote(stackInSlot)
    }
}
