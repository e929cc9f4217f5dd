/*
 * Models a potion ingredient that changes potency by a fixed amount and by a fractional amount.
 * Both values are turned into signed display strings once, at construction. A zero amount becomes
 * null and is skipped, so a mixin adds zero, one or two potency lines. addTooltip places those
 * lines before the player's requirement lines.
 */
package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * A mixin that modifies the potency of a potion
 */
class PotionMixin(val requirements: SkillRequirements,
                  val staticPotency : Int, val dynamicPotency : Double,
                  val color : Int) {
    /**
     * The static amount is shown signed, so 3 gives "+3" and -2 gives "-2".
     */
    private val staticPotencyString = getNumericString(staticPotency, Int::toString);
    /**
     * The dynamic amount is shown as a whole-number percentage, so 0.25 gives "+25%" and -0.1
     * gives "-10%". A nonzero 0.004 rounds to "+0%".
     */
    private val dynamicPotencyString = getNumericString(dynamicPotency) {
        "${String.format("%.0f", it * 100)}%"
    };

    fun addTooltip(player : PlayerEntity, toolTip : MutableList<ITextComponent>) {
        addPotencyStrings(toolTip);

        toolTip.addAll(requirements.getTextComponents(player));
    }

    fun addPotencyStrings(toolTip: MutableList<ITextComponent>) {
        if (staticPotencyString != null)
            addString("static", staticPotencyString, toolTip);

        if (dynamicPotencyString != null)
            addString("dynamic", dynamicPotencyString, toolTip);
    }

    private fun <T : Number>getNumericString(number: T, format : (T) -> String) : String? {
        // Zero means no change, so no string is produced and addPotencyStrings omits the line.
        if (number.toDouble() == 0.0)
            return null;

        val formatted = format(number);
        // Negative numbers already carry their minus sign after formatting
        val sign = if (number.toDouble() < 0.0) { "" } else { "+" };

        return "$sign$formatted";
    }

    fun canPlayerAccess(player: PlayerEntity) : Boolean {
        return requirements.canAccess(player);
    }

    private fun addString(key : String, value : String, toolTip: MutableList<ITextComponent>) {
        // Uses the key tooltip.mixin.potency.static or tooltip.mixin.potency.dynamic, with the
        // signed string as its argument.
        toolTip.add(TranslationTextComponent("tooltip.mixin.potency.${key}", value))
    }
}
