/*
 * Fills ATTACK, STRENGTH and PRAYER, all linear in id; PRAYER rises slowly, so id 1.0 gives 1 and
 * id 2.0 gives 2.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentMaceClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 6.9048 + 3.0476).toInt()
		m[Skills.STRENGTH] = (id * 7.8501 + 4.4611).toInt()
		m[Skills.PRAYER] = (id * 0.6451 + 1.2863).toInt()
	}
}
