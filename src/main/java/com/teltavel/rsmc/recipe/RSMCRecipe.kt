package com.teltavel.rsmc.recipe

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A grid recipe made at a station: the grid is slots 0..8 of the inventory.
 */
interface RSMCRecipe {
    fun canPlayerAccess(player: PlayerEntity): Boolean

    fun getWidth(): Int

    fun getHeight(): Int

    fun getInput(): Array<ItemStack>

    fun getOutput(): Array<ItemStack>

    fun matches(inventory: IInventory): Boolean

    fun getCraftingResult(inventory: IInventory): Array<ItemStack>

    fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity)
}
