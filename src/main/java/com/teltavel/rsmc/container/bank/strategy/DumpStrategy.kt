/*
 * Works like DepositStrategy but only on the page returned by bank.getCurrentPage(): matching
 * stacks there are topped up first, and the rest fills that page's first empty slot. Other pages
 * are never touched, even if they hold a matching stack.
 */
package com.teltavel.rsmc.container.bank.strategy

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.container.inventory.getWrapped
import com.teltavel.rsmc.container.itemstack.WrappedStack
import net.minecraft.item.ItemStack
import kotlin.math.min

object DumpStrategy : BankingStrategy {
    override fun bankItems(items: List<ItemStack>, bank: InventoryBank): Boolean {
        // Every item is attempted, because map finishes before all combines the results.
        return items.map { tryDumpItem(it, bank) }.all { it }
    }

    private fun tryDumpItem(unwrapped: ItemStack, bank: InventoryBank) : Boolean {
        val stack = unwrapped.getWrapped()
        val page = bank.getCurrentPage()

        for(i in page.indices) {
            val itemStack = page[i]
            if(itemStack.func_190926_b())
                continue

            val stackInSlot = itemStack.getWrapped()

            if(WrappedStack.areWrappedStacksEqual(stackInSlot, stack)) {
                // This uses the same overflow guard as DepositStrategy, where a zero result means
                // the slot is at Int.MAX_VALUE and is skipped.
                val remaining = Integer.MAX_VALUE - stackInSlot.count
                val itemToAdd = min(remaining, stack.count)
                if(itemToAdd == 0)
                    continue

                stack.count -= itemToAdd
                stackInSlot.count += itemToAdd

                bank.func_70296_d()
                if(stack.stack.func_190926_b())
                    return true
            }
        }

        // None of the existing stacks wanted the item, create a new one
        for(i in page.indices) {
                val itemStack = page[i]
                if(itemStack.func_190926_b()) {
                    // The new stack is assigned into the list from getCurrentPage, and zeroing the
                    // wrapped count marks the incoming stack as fully moved.
                    page[i] = stack.toVirtualStack().stack
                    bank.func_70296_d()
                    stack.count = 0
                    return true
                }
            }

        // Returns false when the current page has no empty slot, even if other pages do, and
        // partial merges stay applied.
        return false
    }
}
