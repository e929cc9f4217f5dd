/*
 * Stores a list of stacks into an InventoryBank and returns true only if every stack found room.
 */
package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.bank.ObjectKey
import com.teltavel.rsmc.container.inventory.InventoryBank
import net.minecraft.item.ItemStack

interface BankingStrategy : ObjectKey {
    fun bankItems(items: List<ItemStack>, bank: InventoryBank) : Boolean
}
