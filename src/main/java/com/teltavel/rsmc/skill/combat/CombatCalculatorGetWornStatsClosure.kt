package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

/** Orders worn stats by the skill's place in [Skills.skills] */
internal class CombatCalculatorGetWornStatsClosure : Comparator<Pair<SkillBase, Int>> {
    override fun compare(a: Pair<SkillBase, Int>, b: Pair<SkillBase, Int>): Int {
        // Skills missing from Skills.skills get index -1 and sort first.
        return Skills.skills.indexOf(a.first).compareTo(Skills.skills.indexOf(b.first))
    }
}
