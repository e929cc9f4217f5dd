package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.skill.combat.combattype.CombatTypes
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraftforge.event.entity.living.LivingHurtEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

/**
 * Fights on the Forge bus: a living attacker's hit (a swing, or a projectile it shot) may miss; one that lands deals the
 * combat type's damage, and a player attacker gains the type's experience for it.
 */
object CombatEvents {
    @SubscribeEvent
    fun onLivingHurt(event: LivingHurtEvent) {
        val attacker = event.source.trueSource as? LivingEntity ?: return
        val victim = event.entityLiving
        val type = when (event.source.immediateSource) {
            is EntityProjectileSpell -> CombatTypes.magic
            is AbstractArrowEntity -> CombatTypes.ranged
            else -> attacker.func_184614_ca().combatType ?: CombatTypes.melee
        }
        if (!CombatCalculator.canAttackerFight(attacker, victim) ||
            CombatCalculator.calculateShouldHit(attacker) >= CombatCalculator.calcHitChance(attacker, victim, type)) {
            event.isCanceled = true
            return
        }
        event.amount = type.calculateDamage(attacker, victim, event.amount)
        if (attacker is PlayerEntity) {
            listOf(type.accuracySkill, type.powerSkill, type.defensiveSkill)
                .forEach { attacker.rsmc.skills.getSkill(it).addExperience(event.amount * type.experience, attacker) }
        }
    }
}
