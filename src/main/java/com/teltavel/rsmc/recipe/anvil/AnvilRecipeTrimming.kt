/*
 * Anvil recipe that gives a decoratable item with the trim item's colour, when the grid holds only
 * those two stacks.
 */
package com.teltavel.rsmc.recipe.anvil

import com.teltavel.rsmc.item.DecoratableItem
import com.teltavel.rsmc.item.setTrimColor
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/**
 * A decoratable item and the trim material: the item with the material's trim colour.
 */
class AnvilRecipeTrimming(private val trimItem: Item, private val color: Int, private val requirements: SkillRequirements) : IAnvilRecipe {
    override val width = 1
    override val height = 1
    /**
     * input lists only the trim item and output is empty, because the result depends on the item
     * placed in the grid.
     */
    override val input = arrayOf(trimItem.stack)
    override val output = emptyArray<ItemStack>()

    override fun canPlayerAccess(player: PlayerEntity) = requirements.canAccess(player)

    override fun matches(inv: IInventory): Boolean {
        val stacks = gridStacks(inv)
        // Exactly two non-empty slots must match. One trim item and one decoratable item match;
        // two trim items match only if the trim item is itself decoratable.
        return stacks.size == 2 && stacks.any { it.item == trimItem } && stacks.any { it.item is DecoratableItem }
    }

    override fun getCraftingResult(inv: IInventory): Array<ItemStack> {
        val result = gridStacks(inv).first { it.item is DecoratableItem }.copy()
        // The result is a single item, whatever the size of the grid stack.
        result.count = 1
        result.setTrimColor(color)
        return arrayOf(result)
    }

    override fun onRecipeCompleted(inv: IInventory, player: PlayerEntity) = requirements.applyAll(player)
}

/**
 * Non-empty stacks from slots 0 to 8, in slot order; the untrimming recipe uses this too.
 */
internal fun gridStacks(inv: IInventory) = (0..8).map { inv.getStackInSlot(it) }.filter { !it.isEmpty }
