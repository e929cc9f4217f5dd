/*
 * RANGED and SIGHT both scale with id and are cut to Int by truncation; id 2.0 gives RANGED 22 and
 * SIGHT 20.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentJavelinClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.RANGED] = (id * 7.8705 + 6.7405).toInt()
		m[Skills.SIGHT] = (id * 7.0791 + 6.0067).toInt()
	}
}
