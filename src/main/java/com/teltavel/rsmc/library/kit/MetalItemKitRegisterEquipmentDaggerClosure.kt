/*
 * Assigns ATTACK and STRENGTH scaling with id, plus constant MAGIC and EVASION of 1; with id 1.0,
 * ATTACK is 4 and STRENGTH is 7.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentDaggerClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 4.5395 + 0.2055).toInt()
		m[Skills.STRENGTH] = (id * 5.7434 + 1.7075).toInt()
		m[Skills.MAGIC] = 1
		m[Skills.EVASION] = 1
	}
}
