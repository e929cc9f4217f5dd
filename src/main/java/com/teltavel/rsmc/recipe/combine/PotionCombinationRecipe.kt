/*
 * Mixes a herb or an ingredient (active) into a liquid or an existing potion (passive), giving a
 * single potion whose tag carries potency, colour and effect. A liquid starts a fresh potion with
 * its own potency and colour. A herb then raises potency, an ingredient names the effect, and each
 * blends its colour in. Completion pays the parts' experience and spends one of each stack.
 */
package com.teltavel.rsmc.recipe.combine

import com.teltavel.rsmc.item.ItemPotion
import com.teltavel.rsmc.item.getHerb
import com.teltavel.rsmc.item.getIngredient
import com.teltavel.rsmc.item.getLiquid
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.util.inventory.InventoryManager
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

/**
 * Herblore mixing: a herb or an ingredient used on a liquid (or a potion) makes a potion.
 * Herbs add potency, an ingredient gives the effect; each mixes its colour into the potion's.
 */
object PotionCombinationRecipe : CombinationRecipe {
    const val COLOR_TAG = "Color"
    const val POTENCY_TAG = "Potency"
    const val EFFECT_TAG = "Effect"

    override val craftTime = 20L
    override val outputs = arrayOf(ItemLibrary.item_potion_1.stack)
    /**
     * matches never reads these; it looks for a herb, an ingredient, a liquid or a potion instead.
     */
    override val inputs = ItemStack.field_190927_a to ItemStack.field_190927_a

    /**
     * The active side must be a herb or ingredient the player may use. A passive with no liquid
     * needs no further check.
     */
    override fun canPlayerAccess(active: ItemStack, passive: ItemStack, player: PlayerEntity) =
        (getHerb(active)?.canPlayerAccess(player) ?: getIngredient(active)?.canPlayerAccess(player) ?: false) &&
                getLiquid(passive)?.canPlayerAccess(player) ?: true

    override fun matches(active: ItemStack, passive: ItemStack, inventory: InventoryManager) =
        (getHerb(active) != null || getIngredient(active) != null) && (getLiquid(passive) != null || passive.func_77973_b() is ItemPotion)

    override fun getCraftingResult(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity): Array<ItemStack> {
        val liquid = getLiquid(passive)
        // With no liquid, the passive potion is copied and the copy set to 1, so its tag values
        // carry on into the new mix.
        val potion = if (liquid == null) passive.func_77946_l().also { it.func_190920_e(1) } else ItemLibrary.item_potion_1.stack
        val tag = potion.func_196082_o()
        if (liquid != null) {
            tag.func_74768_a(POTENCY_TAG, liquid.staticPotency)
            tag.func_74768_a(COLOR_TAG, liquid.color)
        }
        getHerb(active)?.let { herb ->
            tag.func_74768_a(POTENCY_TAG, ((tag.func_74762_e(POTENCY_TAG) + herb.staticPotency) * (1 + herb.dynamicPotency)).toInt())
            // Colours are averaged per channel, so 0xFF0000 mixed with 0x0000FF gives 0x7F007F,
            // and each new part weighs as much as everything before it.
            tag.func_74768_a(COLOR_TAG, mix(tag.func_74762_e(COLOR_TAG), herb.color))
        }
        getIngredient(active)?.let { ingredient ->
            tag.func_74778_a(EFFECT_TAG, ingredient.potionEffect.name)
            tag.func_74768_a(COLOR_TAG, mix(tag.func_74762_e(COLOR_TAG), ingredient.color))
        }
        return arrayOf(potion)
    }

    override fun onRecipeCompleted(active: ItemStack, passive: ItemStack, inventory: InventoryManager, player: PlayerEntity) {
        if (!player.field_70170_p.field_72995_K) {
            // Experience is paid only for the parts present, and only where field_72995_K is
            // unset, the same check under which results are handed out.
            getLiquid(passive)?.requirements?.applyAll(player)
            getHerb(active)?.requirements?.applyAll(player)
            getIngredient(active)?.onUse(player)
        }
        // One of each stack is used per mix.
        active.func_190920_e(active.func_190916_E() - 1)
        passive.func_190920_e(passive.func_190916_E() - 1)
    }

    /** The average of two RGB colours, channel by channel */
    private fun mix(a: Int, b: Int) = (0..16 step 8).sumOf { shift -> (((a shr shift and 0xFF) + (b shr shift and 0xFF)) / 2) shl shift }
}
