/*
 * Serves as a clickable control inside a container. Its overrides return the empty stack or false,
 * and the one given a stack drops it, so the backing inventory index is never changed through this
 * slot.
 */
package com.teltavel.rsmc.container.slots

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * A slot that never holds items; clicking it runs [action].
 */
class SlotButton(
    inventoryIn: IInventory,
    index: Int,
    xPosition: Int,
    yPosition: Int,
    private val action: () -> Unit
) : Slot(inventoryIn, index, xPosition, yPosition) {

    /**
     * Runs the action again on each call; nothing here prevents repeats.
     */
    fun onClick() = action()

    override fun func_75211_c(): ItemStack = ItemStack.field_190927_a

    override fun func_75214_a(stack: ItemStack): Boolean = false

    override fun func_82869_a(playerIn: PlayerEntity): Boolean = false

    override fun func_75216_d(): Boolean = false

    override fun func_75215_d(stack: ItemStack) {}
}
