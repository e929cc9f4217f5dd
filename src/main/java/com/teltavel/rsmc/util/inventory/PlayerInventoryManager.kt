/*
 * Treats the player's main slots and off hand as one list: counts sum the matching stacks,
 * removals shrink them in place in slot order, and adds go to the inventory first.
 */
package com.teltavel.rsmc.util.inventory

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** The player's main inventory and off hand; what does not fit is dropped at the player */
class PlayerInventoryManager(private val player: PlayerEntity) : InventoryManager {
    /**
     * Rebuilt on each read; it holds the inventory's own stack objects, so changing one changes
     * the slot.
     */
    private val stacks get() = player.field_71071_by.field_70462_a + player.field_71071_by.field_184439_c

    private fun matches(template: ItemStack, stack: ItemStack) =
        ItemStack.func_179545_c(template, stack) && ItemStack.func_77970_a(template, stack)

    override fun getCount(stack: ItemStack) = stacks.filter { matches(stack, it) }.sumOf { it.func_190916_E() }

    override fun consumeItem(stack: ItemStack, count: Int): Int {
        val template = stack.func_77946_l()
        var left = count
        for (slot in stacks) {
            if (left <= 0) break
            if (!matches(template, slot)) continue
            // Removing 10 from matching slots of 6 and 8 takes 6, then 4, and returns 0.
            val taken = minOf(left, slot.func_190916_E())
            slot.func_190920_e(slot.func_190916_E() - taken)
            left -= taken
        }
        return left
    }

    override fun addItem(stack: ItemStack) {
        if (!player.field_71071_by.addItemStackToInventory(stack) && !stack.func_190926_b()) {
            player.func_71019_a(stack, false)
        }
    }
}
