/*
 * A one-slot artisan recipe that turns the untrimmed item into the trimmed stack, with a fixed
 * craft time. matches accepts a grid holding exactly one non-empty stack, of the untrimmed item,
 * whose NBT does not mark it as trimmed. Access first checks the skill data, then requires at
 * least two skills at the maximum level. Completing the recipe applies nothing to the player.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.PlayerSkill
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

class ArtisanRecipeSkillCapeTrim(private val untrimmed: ItemStack, private val trimmed: ItemStack, private val requirement: SkillData) : ArtisanRecipe {

    private val width: Int = 1

    private val height: Int = 1

    private val input: Array<ItemStack> = arrayOf(untrimmed)

    private val output: Array<ItemStack> = arrayOf(trimmed)

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun getInput(): Array<ItemStack> = input

    override fun getOutput(): Array<ItemStack> = output

    override fun getCraftTime(inv: IInventory, player: PlayerEntity): Int = 200

    override fun canPlayerAccess(player: PlayerEntity): Boolean {
        if (!requirement.canAccess(player)) return false
        val skills = player.getRsmc().skills
        var count = 0
        // Returns true as soon as a second skill reaches PlayerSkill.MAX_LEVEL; with one maxed
        // skill count stays at 1 and the loop ends returning false.
        for (skill in Skills.skills) {
            if (skills[skill].currentLevel >= PlayerSkill.MAX_LEVEL) count++
            if (count > 1) return true
        }
        return false
    }

    override fun onRecipeCompleted(inventory: IInventory, player: PlayerEntity) {}

    private fun toList(inventory: IInventory): List<ItemStack> {
        val ret = ArrayList<ItemStack>()
        for (slot in 0..8) {
            val stack = inventory.func_70301_a(slot)
            if (!stack.func_190926_b()) {
                ret.add(stack)
            }
        }
        return ret
    }

    override fun matches(inventory: IInventory): Boolean {
        val items = toList(inventory)
        // Any extra non-empty stack anywhere in slots 0 to 8 rejects the recipe, as does an empty
        // grid.
        if (items.size != 1) return false
        val stack = items.first()
        if (stack.func_77973_b() != untrimmed.func_77973_b()) return false
        // A stack without NBT counts as untrimmed; otherwise the "trimmed" boolean read from its
        // tag decides.
        val nbt = stack.func_77978_p()
        return !(nbt?.func_74767_n("trimmed") ?: false)
    }

    override fun getCraftingResult(inventory: IInventory): Array<ItemStack> = arrayOf(trimmed)
}
