/*
 * Sets ATTACK and STRENGTH from id with truncation, and WARDING to a flat 1; id 1.0 gives ATTACK 7
 * and STRENGTH 10.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentHatchetClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 5.1752 + 2.0114).toInt()
		m[Skills.WARDING] = 1
		m[Skills.STRENGTH] = (id * 5.8463 + 4.8689).toInt()
	}
}
