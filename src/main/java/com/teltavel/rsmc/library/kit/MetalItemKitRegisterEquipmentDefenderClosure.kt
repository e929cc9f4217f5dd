/*
 * ATTACK and WARDING share one formula, so they are always equal; STRENGTH scales slowly with id,
 * and MAGIC, RANGED, EVASION and DEFENCE get constant negatives; id 2.0 gives 10, 10 and 2.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentDefenderClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 3.4921 + 3.2540).toInt()
		m[Skills.WARDING] = (id * 3.4921 + 3.2540).toInt()
		m[Skills.STRENGTH] = (id * 1.0349 + 0.4776).toInt()
		m[Skills.MAGIC] = -3
		m[Skills.RANGED] = -2
		m[Skills.EVASION] = -3
		m[Skills.DEFENCE] = -2
	}
}
