/*
 * Writes a SIGHT bonus of id * 8.247 + 8.1924, truncated to Int, into the given map and replaces
 * any earlier SIGHT value; id 1.0 gives 16.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentArrowClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.SIGHT] = (id * 8.247 + 8.1924).toInt()
	}
}
