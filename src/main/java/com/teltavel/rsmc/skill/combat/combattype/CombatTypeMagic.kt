/*
 * Scales a spell's base damage instead of using the level formula. The power level, worn bonus and
 * prayer each add a fraction of the base amount before the random roll.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.CombatCalculator
import net.minecraft.entity.LivingEntity
import kotlin.math.exp
import kotlin.math.max

class CombatTypeMagic(name: String, accuracySkill: SkillBase, powerSkill: SkillBase,
                      defensiveSkill: SkillBase, experience: Double,
                      getStrength: () -> CombatType, getWeakness: () -> CombatType) :
        CombatType(name, accuracySkill, powerSkill, defensiveSkill, experience, getStrength, getWeakness) {
    override fun calculateDamage(attacker: LivingEntity, victim: LivingEntity, amount: Float): Float {
        // A base of zero or less skips the roll.
        if (amount <= 0f) {
            return 0f
        }
        // Sigmoid curves shifted to zero, so each bonus stays between -0.5 and 0.5
        val levelPercent = (1 / (1 + exp((-attacker.rsmc.skills[powerSkill].effectiveLevel) / 50f)) - .5f)
        val statsPercent = (1 / (1 + exp((-CombatCalculator.getTotalWorn(attacker, powerSkill)) / 100f)) - .5f)
        val prayer = calculatePrayer(attacker).toFloat()
        // Example: amount 10 at level 50 with no gear or prayer gives about 10 × 1.231 = 12.31,
        // truncated to 12 before the roll.
        val maxDamage = amount * (1 + levelPercent + statsPercent + prayer)
        return attacker.func_70681_au().nextInt(max(1f, maxDamage).toInt()) + 1f
    }
}
