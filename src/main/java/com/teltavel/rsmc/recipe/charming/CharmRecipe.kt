/*
 * Decides whether two rune stacks and a piece of jewellery make this charm. The jewellery must be
 * an ItemJewelry with this metal and gem kit, and the runes may sit in either slot.
 */
package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.item.ItemJewelry
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/** Charming jewellery of [metalKit] and [gemKit] takes the gem's runes and cosmic runes, in either order */
class CharmRecipe(
    private val requirements: SkillRequirements,
    private val gemKit: GemItemKit,
    private val metalKit: MetalItemKit,
    private val gemRunes: ItemStack,
    private val cosmicRunes: ItemStack
) {
    fun canAccess(player: PlayerEntity) = requirements.canAccess(player)

    /**
     * A stack covers a need when its func_77973_b equals the need's and its func_190916_E is at
     * least as large, so 5 against a need of 3 passes.
     */
    private fun covers(stack: ItemStack, needed: ItemStack) =
        stack.func_77973_b() == needed.func_77973_b() && stack.func_190916_E() >= needed.func_190916_E()

    fun matches(rune1: ItemStack, rune2: ItemStack, jewelry: ItemStack): Boolean {
        // The jewellery is checked first, so the runes are never compared when it isn't this
        // recipe's metal and gem.
        if (jewelry.func_77973_b() !is ItemJewelry || ItemJewelry.getMetal(jewelry) != metalKit || ItemJewelry.getGem(jewelry) != gemKit) return false
        return (covers(rune1, gemRunes) && covers(rune2, cosmicRunes)) || (covers(rune1, cosmicRunes) && covers(rune2, gemRunes))
    }
}
