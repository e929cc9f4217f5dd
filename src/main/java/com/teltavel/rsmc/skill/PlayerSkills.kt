/*
 * Holds a PlayerSkill for every registered skill. Only experience is saved, keyed by skill name,
 * and loading derives each level from it.
 */
package com.teltavel.rsmc.skill

import net.minecraft.nbt.CompoundNBT

/** The skills of one entity */
class PlayerSkills {
    private val skills = Skills.skills.associateWith { PlayerSkill(it) }

    /**
     * getValue throws for a skill that isn't in Skills.skills.
     */
    fun getSkill(skill: SkillBase) = skills.getValue(skill)

    operator fun get(skill: SkillBase) = getSkill(skill)

    val all: Collection<PlayerSkill> get() = skills.values

    fun serializeNBT(): CompoundNBT {
        val nbt = CompoundNBT()
        skills.values.forEach { nbt.putDouble(it.skill.name, it.xp) }
        return nbt
    }

    fun deserializeNBT(nbt: CompoundNBT) {
        skills.values.forEach {
            // A name missing from the tag reads as 0, so that skill starts over.
            it.xp = nbt.getDouble(it.skill.name)
            it.currentLevel = PlayerSkill.levelForXp(it.xp)
        }
    }
}
