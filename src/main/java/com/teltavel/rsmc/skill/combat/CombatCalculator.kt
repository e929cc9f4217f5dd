/*
 * Computes combat numbers for a living entity from its skills, equipment and active prayers.
 * getWornStats merges per-skill bonuses from the four armour slots, the extra rsmc equipment slots
 * and both held items, and skips anything whose equip requirements the entity does not meet. Held
 * items go through getHandStats, which writes into the same map. calcHitChance turns both sides'
 * effective levels, worn totals, fighting style and prayer boosts into a probability, and
 * calculateShouldHit supplies a random roll.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.prayer.PrayerBase

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.util.Hand

import kotlin.math.exp

object CombatCalculator {

    fun getWornStats(entity: LivingEntity): List<Pair<SkillBase, Int>> {
        val inventory = getRsmc(entity).equipment.inventory

        val allItems = arrayOf(
                entity.func_184582_a(EquipmentSlotType.HEAD),
                entity.func_184582_a(EquipmentSlotType.CHEST),
                entity.func_184582_a(EquipmentSlotType.LEGS),
                entity.func_184582_a(EquipmentSlotType.FEET),
                inventory.cape,
                inventory.gloves,
                inventory.neck,
                inventory.hand,
                inventory.ammo,
        )

        val wornStats = HashMap<SkillBase, Int>()

        for (item in allItems) {
            val equipment = item.equipmentDetails ?: continue
            if (!equipment.getEquipRequirements(item).canAccess(entity)) {
                continue
            }

            for (skill in Skills.skills) {
                val stats = equipment.get(skill, item)

                // Zero bonuses are never stored, so a skill with no equipment contribution is
                // absent from the result rather than mapped to 0.
                if (stats != 0) {
                    wornStats[skill] = (wornStats[skill] ?: 0) + stats
                }
            }
        }

        // Both hands are visited. Each one adds to the totals already gathered from the slots
        // above instead of replacing them.
        for (hand in Hand.values()) {
            getHandStats(entity, hand, wornStats)
        }

        return wornStats.toList().sortedWith(CombatCalculatorGetWornStatsClosure())
    }

    private fun getHandStats(entity: LivingEntity, hand: Hand, wornStats: MutableMap<SkillBase, Int>) {
        val handItem = entity.func_184586_b(hand)
        // A held item counts only if it has both weapon details and equipment details. An item
        // registered only through equipment contributes nothing from a hand.
        val weaponDetails = handItem.weaponDetails ?: return
        val equipmentDetails = handItem.equipmentDetails ?: return

        if (!equipmentDetails.getEquipRequirements(handItem).canAccess(entity)) {
            return
        }
        val divisor = if (weaponDetails.preferredHand == hand) 1 else 2

        for (skill in Skills.skills) {
            val stats = equipmentDetails.get(skill, handItem)

            if (stats != 0) {
                // Positive bonuses from a hand the weapon does not prefer are halved with integer
                // division, so +7 becomes +3. Penalties apply in full, so -4 stays -4.
                wornStats[skill] = (wornStats[skill] ?: 0) + if (stats < 0) stats else stats / divisor
            }
        }
    }

    fun getTotalWorn(entity: LivingEntity, base: SkillBase) = getRsmc(entity).equipment.getTotalWorn(entity, base)


    fun canAttackerFight(attacker: LivingEntity, victim: LivingEntity): Boolean {
        if (attacker !is PlayerEntity) {
            return true
        }

        // False is returned only when a player attacks an entity whose persistent data has
        // WasSpawned set. Every non-player attacker, and every victim without the flag, gets true.
        val shouldBeAttackable = victim.persistentData.func_74767_n("WasSpawned")
        if (!shouldBeAttackable) {
            return true
        }

        return false
    }

    fun calcHitChance(attacker: LivingEntity, victim: LivingEntity, combatType: CombatType): Double {
        val attackerSkill = getRsmc(attacker).skills.getSkill(combatType.accuracySkill).effectiveLevel
        val victimSkill = getRsmc(victim).skills.getSkill(combatType.strength.defensiveSkill).effectiveLevel

        val attackerWornStats = getTotalWorn(attacker, combatType.accuracySkill)
        val victimWornStats = getTotalWorn(victim, combatType.strength.defensiveSkill)

        val attackerFightingStyleBonus = getRsmc(attacker).equipment.fightingStyle.accuracy
        val victimFightingStyleBonus = getRsmc(victim).equipment.fightingStyle.defense

        val attackerPrayerBoost = getBoost(attacker, combatType, PrayerBase::getAccuracyBoost)
        val victimPrayerBoost = getBoost(victim, combatType, PrayerBase::getDefensiveBoost)

        // Two logistic curves: one on the skill levels, one on worn stats, fighting style and prayer
        val noStatsHit = 1.0 / (1.0 + exp(-(attackerSkill - victimSkill) / 20.0))
        // Each curve gives 0.5 when both sides are equal, so the product is 0.25 when everything
        // matches. For example, level 60 against 40 gives 1/(1+e^-1) ≈ 0.731, and with equal
        // bonuses the result is about 0.366. One point of prayer boost weighs as much as 125 worn
        // points, and one fighting-style point as much as 2.
        val bonusHit = 1.0 / (1.0 + exp(-(attackerWornStats - victimWornStats + 2 * (attackerFightingStyleBonus - victimFightingStyleBonus) + 125 * (attackerPrayerBoost - victimPrayerBoost)) / 50.0))
        return noStatsHit * bonusHit
    }


    private fun getBoost(entity: LivingEntity, combatType: CombatType, block: (PrayerBase, LivingEntity, CombatType) -> Double): Double {
        // Sums the chosen boost over every active prayer. With no prayers active it returns 0.0.
        return getRsmc(entity).prayer.activePrayers.sumByDouble {
            block(it, entity, combatType)
        }
    }

    fun calculateShouldHit(attacker: LivingEntity): Double {
        return attacker.func_70681_au().nextDouble()
    }
}
