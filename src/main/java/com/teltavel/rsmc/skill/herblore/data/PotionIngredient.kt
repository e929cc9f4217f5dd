/*
 * Represents an item that gives a potion its effect, gated by skill requirements. One guide is
 * built at construction. The same instance is added to the Herblore skill guide by onAdded and
 * passed to removeGuide by onRemoved, both under one fixed category key. Tooltips list the effect
 * text before the player's requirement lines.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.magic.potion.PotionEffect
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.Guide
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * An ingredient that gives a potion its effect.
 */
class PotionIngredient(val item : Item, val color : Int, val requirements: SkillRequirements,
                       val potionEffect: PotionEffect) : PluginObject {
    private val effectDescription =
        TranslationTextComponent("guide.herblore.ingredients.description", potionEffect.name)

    /**
     * This must stay below effectDescription. Properties initialise in declaration order, and
     * makeGuide reads effectDescription, so moving this line earlier would build the guide before
     * that value is set.
     */
    private val guide = makeGuide();

    fun canPlayerAccess(player: PlayerEntity) : Boolean {
        return requirements.canAccess(player);
    }

    fun onUse(player : PlayerEntity) {
        requirements.applyAll(player);
    }

    fun addTooltip(player : PlayerEntity, toolTip : MutableList<ITextComponent>) {
        // The same effect text is used here and in the guide, so tooltip and guide entry describe
        // the effect identically.
        toolTip.add(effectDescription);
        toolTip.addAll(requirements.getTextComponents(player));
    }

    override fun onAdded() {
        Skills.HERBLORE.skillGuide.addGuide(guide, CATEGORY)
    }

    override fun onRemoved() {
        Skills.HERBLORE.skillGuide.removeGuide(guide, CATEGORY)
    }

    companion object {
        private const val CATEGORY = "guide.herblore.ingredients.category";
        private const val NOTIFICATION = "guide.herblore.ingredients.notification";
        private const val DESCRIPTION = "guide.herblore.ingredients.description";
    }

    private fun makeGuide() : Guide {
        val stack = ItemStack(item);
        // The guide uses the requirement level, a notification naming the item's stack, and the
        // effect text as its description.
        return ItemGuide(requirements.level, stack,
            TranslationTextComponent(NOTIFICATION, stack.func_200301_q()),
            effectDescription)
    }
}
