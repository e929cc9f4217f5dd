/*
 * Sets ATTACK and STRENGTH from id, truncating each to Int, and WARDING to 1; id 1.0 gives ATTACK
 * 16 and STRENGTH 14.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentScimitarClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 9.3203 + 7.2854).toInt()
		m[Skills.STRENGTH] = (id * 9.4554 + 5.505).toInt()
		m[Skills.WARDING] = 1
	}
}
