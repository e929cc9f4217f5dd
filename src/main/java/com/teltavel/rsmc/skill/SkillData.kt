/*
 * Checks an entity's effective skill level against a minimum. On completion it grants experience
 * times a multiplier, returning early where field_72995_K is set.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.data.rsmc
import net.minecraft.entity.LivingEntity
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** One requirement of a skill level, and the experience given when the action completes */
class SkillData(val skillBase: SkillBase, val level: Int, val experience: Double) {

    val failureText: ITextComponent
        get() = TranslationTextComponent("info.skill.requirement", level, skillBase.displayName)

    fun canAccess(entity: LivingEntity) = entity.rsmc.skills.getSkill(skillBase).effectiveLevel >= level

    fun onComplete(entity: LivingEntity, multiplier: Double) {
        if (entity.field_70170_p.field_72995_K) return
        // For example, experience 25 with a multiplier of 3 gives 75.
        entity.rsmc.skills.getSkill(skillBase).addExperience(experience * multiplier, entity)
    }
}
