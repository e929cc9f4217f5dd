/*
 * Plugin JSON for a skill entry; the skill name is resolved on each read of skillData.
 */
package com.teltavel.rsmc.plugins.json.common

import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.Skills

class SkillDef(val skill: String, val level: Int?, val experience: Double?) {
    @get:JvmName("skillData")
    val skillData: SkillData?
        get() = getSkillData()

    /** Null when the skill is unknown. */
    fun getSkillData(): SkillData? {
        // Missing level and experience default to 0.
        return Skills.getOrNull(skill)?.let { SkillData(it, level ?: 0, experience ?: 0.0) }
    }
}
