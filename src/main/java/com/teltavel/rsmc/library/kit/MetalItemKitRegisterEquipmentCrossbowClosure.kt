/*
 * Stores RANGED as id * 10.485 + 21.503 truncated to Int, not rounded; id 1.0 gives 31 although
 * the exact value is 31.988.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentCrossbowClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.RANGED] = (id * 10.485 + 21.503).toInt()
	}
}
