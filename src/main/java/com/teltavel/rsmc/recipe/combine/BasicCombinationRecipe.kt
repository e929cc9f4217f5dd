/*
 * Defines a combination recipe for one fixed pair of active and passive stacks that yields a
 * single output item. matches checks the pair, and getCraftingResult sizes the output by
 * getOutCount. onRecipeCompleted then reduces both inputs by that same count and applies the skill
 * requirements, so getCraftingResult must run before onRecipeCompleted changes the stacks.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import kotlin.math.min

class BasicCombinationRecipe(
	private val requirements: SkillRequirements,
	active: ItemStack,
	passive: ItemStack,
	private val output: ItemStack,
	override val craftTime: Long,
	private val maxOutput: Int
) : CombinationRecipe {
	override val outputs = arrayOf(output)
	override val inputs = active to passive

	override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity): Boolean {
		return requirements.checkAndNotify(player)
	}

	private fun check(stack: ItemStack, other: ItemStack) = ItemStack.func_179545_c(stack, other) && ItemStack.func_77970_a(stack, other)

	override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager): Boolean {
		// Position matters: the active stack is checked only against inputs.first and the passive
		// only against inputs.second, so swapped inputs do not match.
		return check(active, inputs.first) && check(passive, inputs.second)
	}

	override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
		val totalOutput = getOutCount(active, passive)
		val stack = output.func_77946_l()
		stack.func_190920_e(totalOutput)
		return arrayOf(stack)
	}

	/**
	 * Output is capped by the smaller of the two input counts and maxOutput, so counts 5 and 3
	 * with maxOutput 16 give 3.
	 */
	private fun getOutCount(active: ItemStack, passive: ItemStack) = min(active.func_190916_E(), min(passive.func_190916_E(), maxOutput))

	override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
		val totalOutput = getOutCount(active, passive)

		passive.func_190920_e(passive.func_190916_E() - totalOutput)
		active.func_190920_e(active.func_190916_E() - totalOutput)

		// Requirements are applied, with totalOutput passed along, only when this flag is false.
		if (!player.field_70170_p.field_72995_K) {
			requirements.applyAll(player, totalOutput)
		}
	}
}
