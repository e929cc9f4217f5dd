package com.teltavel.rsmc.recipe.anvil

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A recipe hammered on the anvil's 3x3 grid.
 */
interface IAnvilRecipe {
    val width: Int
    val height: Int
    val input: Array<ItemStack>
    val output: Array<ItemStack>

    fun canPlayerAccess(player: PlayerEntity): Boolean

    fun matches(inv: IInventory): Boolean

    fun getCraftingResult(inv: IInventory): Array<ItemStack>

    // Pays the XP; the anvil takes one item from each grid slot
    fun onRecipeCompleted(inv: IInventory, player: PlayerEntity)
}
