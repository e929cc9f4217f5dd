/*
 * Turns an arrowhead stack used on a shaft stack into arrows, spending one feather from the
 * inventory per arrow. matches needs both stacks to equal the inputs and at least one feather
 * somewhere in the inventory. getCraftingResult and onRecipeCompleted each work out the same count
 * from the current stacks. The result must therefore be read before completion lowers them.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.min

/** Arrowheads on shafts, with a feather from the inventory for each arrow */
class ArrowCombinationRecipe(
    private val requirements: SkillRequirements,
    arrowhead: ItemStack,
    shaft: ItemStack,
    override val outputs: Array<ItemStack>,
    private val maxOutput: Int
) : CombinationRecipe {
    override val craftTime = 20L
    override val inputs = arrowhead to shaft

    private val feather = Items.field_151008_G.stack

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.checkAndNotify(player)

    private fun check(stack: ItemStack, other: ItemStack) = ItemStack.func_179545_c(stack, other) && ItemStack.func_77970_a(stack, other)

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        check(active, inputs.first) && check(passive, inputs.second) && inventory.hasItem(feather, 1)

    /**
     * The count is the smallest of the two stack sizes, the feathers held and maxOutput; 15
     * arrowheads, 40 shafts, 8 feathers and a maxOutput of 10 give 8.
     */
    private fun getOutCount(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        min(min(active.func_190916_E(), passive.func_190916_E()), min(inventory.getCount(feather), maxOutput))

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val count = getOutCount(active, passive, inventory)
        // Each output is copied and given its own func_190916_E times count, so an output of 1
        // arrow with a count of 8 becomes 8.
        return outputs.map { output -> output.func_77946_l().also { it.func_190920_e(it.func_190916_E() * count) } }.toTypedArray()
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        // This is recomputed from the same stacks and inventory that CombinationEvents just passed
        // to getCraftingResult, so it matches the result already built.
        val count = getOutCount(active, passive, inventory)
        inventory.consumeItem(feather, count)
        active.func_190920_e(active.func_190916_E() - count)
        passive.func_190920_e(passive.func_190916_E() - count)
        if (!player.field_70170_p.field_72995_K) {
            // Experience is scaled by count, once for every arrow made.
            requirements.applyAll(player, count)
        }
    }
}
