/*
 * Holds a prayer's accuracy, power and defence boosts and gives each only for its combat type, or
 * for every type when none is set.
 */
package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.skill.combat.combattype.CombatType
import net.minecraft.entity.LivingEntity

/** A prayer: fractional boosts for one combat type (or all when null) */
open class PrayerBase(
    val name: String,
    private val combatType: CombatType?,
    private val accuracy: Double,
    private val power: Double,
    private val defence: Double
) {
    /**
     * Compares by identity (===), so an equal but distinct type object gets 0.0.
     */
    private fun boost(type: CombatType, value: Double) = if (combatType == null || combatType === type) value else 0.0

    fun getAccuracyBoost(entity: LivingEntity, type: CombatType) = boost(type, accuracy)

    fun getPowerBoost(attacker: LivingEntity, type: CombatType) = boost(type, power)

    fun getDefensiveBoost(entity: LivingEntity, type: CombatType) = boost(type, defence)
}
