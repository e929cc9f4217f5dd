/*
 * An order-free artisan recipe. matches collects the non-empty stacks from slots 0 to 8 and pairs
 * each input template with one distinct stack of the same item, failing if the counts differ or
 * any template finds no partner. Width and height are derived from the input count. Access and
 * completion delegate to the skill requirements, and results are fresh stacks built from the
 * outputs.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.Items
import kotlin.math.ceil
import kotlin.math.sqrt

class ArtisanShapelessRecipe(private val requirements: SkillRequirements,
                             private val input: Array<ItemStack>,
                             private val output: Array<ItemStack>,
                             private val craftTime: Int = 80,
                             private val auxiliaryItem: Item = Items.field_190931_a) : ArtisanRecipe {

    /**
     * Smallest square side that fits the inputs, then the rows needed at that width; e.g. 5 inputs
     * give width 3 and height 2.
     */
    private val width: Int = ceil(sqrt(input.size.toDouble())).toInt()

    private val height: Int = ceil(input.size.toDouble() / width).toInt()

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun getInput(): Array<ItemStack> = input

    override fun getOutput(): Array<ItemStack> = output

    private fun getItems(inventory: IInventory): List<ItemStack> {
        val list = ArrayList<ItemStack>()
        for (i in 0..8) {
            val stack = inventory.func_70301_a(i)
            if (!stack.func_190926_b()) list.add(stack)
        }
        return list
    }

    override fun canPlayerAccess(player: PlayerEntity): Boolean = requirements.canAccess(player)

    override fun matches(inventory: IInventory): Boolean {
        val list = getItems(inventory).toMutableList()
        if (list.size != input.size) return false
        for (stack in input) {
            // Each template takes the earliest remaining stack of its item that satisfies
            // func_77951_h or passes ItemStack.func_77970_a; removing it stops one stack from
            // serving two templates.
            val item = list.firstOrNull {
                it.func_77973_b() == stack.func_77973_b() && (it.func_77951_h() || ItemStack.func_77970_a(it, stack))
            } ?: return false
            list.remove(item)
        }
        return list.isEmpty()
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> = Array(output.size) { output[it].func_77946_l() }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {
        requirements.applyAll(player)
    }

    override fun getCraftTime(inv: IInventory, player: PlayerEntity): Int = craftTime

    override fun getAuxiliaryItem(): Item = auxiliaryItem
}
