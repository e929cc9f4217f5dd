/*
 * Sets ATTACK and STRENGTH linear in id and truncated toward zero, plus a constant DEFENCE of -1;
 * id 2.0 gives ATTACK 24 and STRENGTH 34.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentBattleaxeClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 9.9065 + 4.319).toInt()
		m[Skills.STRENGTH] = (id * 12.287 + 10.129).toInt()
		m[Skills.DEFENCE] = -1
	}
}
