/*
 * Describes a combat style by its accuracy, power and defensive skills and an experience value. It
 * rolls damage from the attacker's power level, prayer boosts, fighting-style power and worn
 * bonus, and links to stronger and weaker styles.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

open class CombatType(val name: String, val accuracySkill: SkillBase, val powerSkill: SkillBase,
                      val defensiveSkill: SkillBase, val experience: Double,
                      getStrength: () -> CombatType, getWeakness: () -> CombatType) {
    val displayName: ITextComponent get() = TranslationTextComponent("combat." + name)

    /**
     * Lazy, so the supplier lambdas can name styles that are not yet built when this one is
     * constructed.
     */
    val strength: CombatType by lazy(getStrength)
    val weakness: CombatType by lazy(getWeakness)

    open fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        val level = attacker.rsmc.skills.getSkill(powerSkill).effectiveLevel
        val prayer = calculatePrayer(attacker)
        // Example: level 10, no prayer and style power 0 give 18; a worn bonus of 16 then gives a
        // max of 5 + 18 + 9 = 32.
        val preEffectiveLevel = level * (prayer + 1) + 8 + attacker.rsmc.equipment.fightingStyle.power
        val worn = CombatCalculator.getTotalWorn(attacker, powerSkill)
        val max = Math.max(1.0, 5 + preEffectiveLevel + (preEffectiveLevel * worn) / 32)
        return attacker.func_70681_au().nextInt(max.toInt()) + 1f
    }

    fun calculatePrayer(attacker: LivingEntity): Double {
        val prayer = attacker.rsmc.prayer
        // An inactive prayer adds nothing; otherwise the boosts of all active prayers for this
        // style are summed.
        if (!prayer.active) {
            return 0.0
        }
        return prayer.activePrayers.sumByDouble { it.getPowerBoost(attacker, this) }
    }
}
