/*
 * Anvil recipe with no requirements that removes the trim tag from one decoratable item.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.item.TRIM_TAG
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * A trimmed decoratable item alone on the grid loses its trim.
 */
class AnvilRecipeUntrimming : IAnvilRecipe {
    override val width = 1
    override val height = 1
    override val input = emptyArray<ItemStack>()
    override val output = emptyArray<ItemStack>()

    override fun canPlayerAccess(player: PlayerEntity) = true

    override fun matches(inv: IInventory): Boolean {
        // A second non-empty slot makes singleOrNull return null, so the recipe doesn't match.
        val stack = gridStacks(inv).singleOrNull() ?: return false
        return stack.item is DecoratableItem && stack.tag?.contains(TRIM_TAG) == true
    }

    override fun getCraftingResult(inv: IInventory): Array<ItemStack> {
        // Relies on matches having passed; otherwise single throws.
        val result = gridStacks(inv).single().copy()
        result.count = 1
        // The tag is removed from the copy, so the grid stack keeps its trim.
        result.tag?.remove(TRIM_TAG)
        return arrayOf(result)
    }

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) {}
}
