/*
 * Writes ATTACK and STRENGTH growing with id, then constant MAGIC -4 and DEFENCE -1; at id 1.0,
 * ATTACK is 19 and STRENGTH is 24.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentGreatswordClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 12.169 + 7.0).toInt()
		m[Skills.STRENGTH] = (id * 13.426 + 10.891).toInt()
		m[Skills.MAGIC] = -4
		m[Skills.DEFENCE] = -1
	}
}
