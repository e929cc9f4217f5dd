/*
 * Holds an ordered list of skill thresholds and checks a living entity against them. Each require
 * call appends one entry and returns the same object, so thresholds can be chained. canAccess,
 * getFailedRequirement and checkAndNotify all scan that list in insertion order. Players for which
 * func_184812_l_ returns true pass every check. The same entries also drive tooltip lines, rewards
 * through applyAll, and ordering by the highest required level.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.useCooldown

import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TextFormatting
import net.minecraft.util.text.TranslationTextComponent

class SkillRequirements : Comparable<SkillRequirements> {

    private val skillData = ArrayList<SkillData>()

    fun use(block: (SkillData) -> Unit) {
        skillData.forEach {
            block(it)
        }
    }

    fun require(skill: SkillBase, level: Int, experience: Double = 0.0) =
            require(SkillData(skill, level, experience))

    fun require(skill: SkillBase, experience: Double) =
            require(SkillData(skill, 0, experience))

    /**
     * Returns this instance so calls chain. Duplicate entries for one skill are kept, and
     * getRequirement then sees only the first of them.
     */
    fun require(data: SkillData) = apply {
        skillData.add(data)
    }

    val level: Int
        get() = skillData.sumBy { it.level }.div(skillData.size)

    /**
     * Matches by reference, not by equality, so only the exact SkillBase object that was
     * registered is found.
     */
    fun getRequirement(skill: SkillBase) = skillData.firstOrNull { it.skillBase === skill }

    fun canAccess(entity: LivingEntity): Boolean {
        if (entity is PlayerEntity && entity.func_184812_l_()) {
            return true
        }

        return getFailedRequirement(entity) == null
    }

    fun getFailedRequirement(entity: LivingEntity): SkillData? {
        if (entity is PlayerEntity && entity.func_184812_l_()) {
            return null
        }

        // Reports the first unmet entry in insertion order, so when two requirements fail only the
        // earlier one is surfaced.
        return skillData.firstOrNull { !it.canAccess(entity) }
    }

    fun checkAndNotify(entity: LivingEntity): Boolean {
        val failed = getFailedRequirement(entity)
        if (failed != null) {
            val world = entity.field_70170_p
            if (useCooldown(entity, "lastFailureNotify", 80)) {
                return false
            }

            // The failure text is sent only when field_72995_K is true, but every failing branch
            // returns false whether or not a message went out.
            if (world.field_72995_K) {
                entity.func_145747_a(failed.failureText)
            }
            return false
        }

        return true
    }

    fun applyAll(entity: LivingEntity, multiplier: Number = 1.0) {
        skillData.forEach {
            it.onComplete(entity, multiplier.toDouble())
        }
    }

    fun getTextComponents(entity: LivingEntity): List<StringTextComponent> {
        return skillData.map {
            val colour = if (it.canAccess(entity)) TextFormatting.GREEN else TextFormatting.RED
            val translation = TranslationTextComponent("tooltip.skill.requirement", it.level, it.skillBase.displayName)
            StringTextComponent("$colour${translation.func_150254_d()}")
        }
    }

    /**
     * Orders by the highest single level required, not by the total. An empty list counts as 0, so
     * lists whose maxima are both 5 compare equal whatever their other entries are.
     */
    override fun compareTo(other: SkillRequirements): Int {
        val aMax = skillData.map {
            it.level

        }.maxOrNull() ?: 0
        val bMax = other.skillData.map {
            it.level
        }.maxOrNull() ?: 0

        return aMax.compareTo(bMax)
    }
}
