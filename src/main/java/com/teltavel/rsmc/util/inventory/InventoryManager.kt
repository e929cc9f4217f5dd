package com.teltavel.rsmc.util.inventory

import net.minecraft.item.ItemStack

/** Stacks match by item and tag; counts default to the given stack's count */
interface InventoryManager {
    fun hasItem(stack: ItemStack, count: Int = stack.func_190916_E()): Boolean = getCount(stack) >= count

    fun getCount(stack: ItemStack): Int

    /** Removes up to [count] matching items and returns how many could NOT be removed */
    fun consumeItem(stack: ItemStack, count: Int = stack.func_190916_E()): Int

    fun addItem(stack: ItemStack)
}
