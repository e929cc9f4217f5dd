/*
 * Uses a tool on one material to make the result, spending the material and leaving the tool
 * untouched. craftTime comes from the constructor and sets the cooldown. Experience is applied
 * once per use.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** A tool (kept) works one material into the result */
class ToolCombinationRecipe(
    private val requirements: SkillRequirements,
    tool: ItemStack,
    material: ItemStack,
    result: ItemStack,
    override val craftTime: Long
) : CombinationRecipe {
    override val outputs = arrayOf(result)
    override val inputs = tool to material

    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) = requirements.checkAndNotify(player)

    // Tools wear, so only their item is compared
    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        active.func_77973_b() == inputs.first.func_77973_b() && ItemStack.func_179545_c(passive, inputs.second) && ItemStack.func_77970_a(passive, inputs.second)

    /**
     * A new copy is made for each use, so the stored result itself is never handed out.
     */
    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) =
        outputs.map { it.func_77946_l() }.toTypedArray()

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        // Only the passive material is reduced; the active tool stack keeps its count.
        passive.func_190920_e(passive.func_190916_E() - 1)
        if (!player.field_70170_p.field_72995_K) {
            requirements.applyAll(player)
        }
    }
}
