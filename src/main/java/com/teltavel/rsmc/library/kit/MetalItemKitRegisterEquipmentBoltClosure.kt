/*
 * Puts a SIGHT bonus of id * 15.359 + 16.003, truncated to Int, into the map and leaves other keys
 * untouched; id 1.0 gives 31.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentBoltClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.SIGHT] = (id * 15.359 + 16.003).toInt()
	}
}
