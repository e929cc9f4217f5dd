/*
 * Defines one cooking recipe and how a player attempts it at a block. useRecipe runs a fixed chain
 * of checks: station predicate, the block being a CookingUtility, skill requirements, ingredients
 * in the inventory, then a per-player cooldown stored under "lastCookTime". It then posts a
 * CookItemEvent that listeners can cancel or use to change the no-burn level and the cooldown. If
 * not cancelled, it stores the new cooldown, rolls for burning and gives outputs on success.
 * Inputs are consumed whether the roll succeeds or fails.
 */
package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.block.CookingUtility
import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.event.skill.CookItemEvent
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager

import java.util.Random

import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.common.MinecraftForge

class CookingRecipe(
    val requirements: SkillRequirements,
    private val noBurnLevel: Int,
    val inputs: Array<ItemStack>,
    val outputs: Array<ItemStack>,
    private val isBlockValid: (BlockState) -> Boolean,
) {

    private fun hasIngredients(player: PlayerEntity): Boolean {
        val inv = PlayerInventoryManager(player)

        // Same as every input being present; each stack is checked on its own, so two equal input
        // stacks are not counted together.
        return inputs.none { !inv.hasItem(it) }
    }

    private fun consumeInputs(player: PlayerEntity) {
        inputs.forEach {
            PlayerInventoryManager(player).consumeItem(it)
        }
    }

    private fun giveOutputs(player: PlayerEntity) {

        outputs.forEach {
            PlayerInventoryManager(player).addItem(it.func_77946_l())
        }

    }

    fun useRecipe(player: PlayerEntity, state: BlockState, random: Random): Boolean {
        if (!isBlockValid(state)) {
            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.cooking.wrong_station"))
            }
            return false
        }

        val utility = state.func_177230_c() as? CookingUtility ?: return false

        val cookingSkill = player.rsmc.skills.getSkill(Skills.COOKING)

        if (!requirements.checkAndNotify(player)) return false

        if (!hasIngredients(player)) {
            if (player.field_70170_p.field_72995_K) {
                player.func_145747_a(TranslationTextComponent("info.cooking.ingredients"))
            }
            return false
        }

        val cookTag = "lastCookTime"

        val currentTime = player.field_70170_p.func_82737_E()

        // The stored value is the tick at which cooking becomes allowed again, not the tick of the
        // last cook.
        if (getCooldown(player, cookTag) > currentTime) return false

        val event = CookItemEvent(
            player,
            noBurnLevel,
            cookingSkill.getCooldown(40)
        )

        if (MinecraftForge.EVENT_BUS.post(event)) return false

        // Stored before the roll and before the early return on the next line, so the cooldown
        // also applies when that flag is set.
        setCooldown(player, cookTag, currentTime + event.cooldown)

        if (player.field_70170_p.field_72995_K) return true

        // A recipe without a cooking requirement is treated as level 0.
        val level = requirements.getRequirement(Skills.COOKING)?.level ?: 0

        // Below the no-burn level the chance climbs linearly from 0.5 at the required level to 1.0
        // at the no-burn level; e.g. level 0, noBurn 35 and effective level 10 give 0.5 + 10/35/2
        // ≈ 0.643. event.noBurn is used, so listeners can move it.
        val successChance = (if(event.noBurn <= level) 1.0 else
            0.5 + (cookingSkill.effectiveLevel - level).toDouble() /
                    (event.noBurn - level) / 2.0)

        val finalChance = (utility.getModifiedSuccessRate(successChance))
        val success = random.nextDouble() < finalChance

        if (success) {
            requirements.applyAll(player)
            giveOutputs(player)
        } else {
            player.func_145747_a(TranslationTextComponent("info.cooking.failure"))
        }

        // Runs after the roll in both branches, so a burnt attempt still uses up the ingredients.
        consumeInputs(player)
        return true
    }

}
