/*
 * Provides a Slot subclass that refuses every interaction it overrides: the item and player checks
 * both return false, and the method taking a stack does nothing.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

class SlotVisual(
    inventoryIn: IInventory,
    index: Int,
    xPosition: Int,
    yPosition: Int,
    private val showStack: Boolean = true
) : Slot(inventoryIn, index, xPosition, yPosition) {

    override fun func_75214_a(i: ItemStack): Boolean {
        return false
    }

    override fun func_82869_a(playerIn: PlayerEntity): Boolean {
        return false
    }

    override fun func_75216_d(): Boolean {
        // Returns the constructor flag, which defaults to true, instead of checking the inventory.
        return showStack
    }

    override fun func_75215_d(stack: ItemStack) {}

}
