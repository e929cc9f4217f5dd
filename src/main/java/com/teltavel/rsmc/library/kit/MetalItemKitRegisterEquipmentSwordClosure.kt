/*
 * ATTACK and STRENGTH grow linearly with id and are truncated, while WARDING is a flat 4; id 1.0
 * gives ATTACK 11 and STRENGTH 14.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentSwordClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 8.9282 + 2.224).toInt()
		m[Skills.STRENGTH] = (id * 9.5788 + 5.374).toInt()
		m[Skills.WARDING] = 4
	}
}
