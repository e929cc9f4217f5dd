/*
 * ATTACK has a zero offset, so id 0.0 yields 0 while STRENGTH still gets 8; id 1.0 gives 12 and
 * 20, and MAGIC stays -4.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentWarhammerClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.ATTACK] = (id * 12.916 + 0.0).toInt()
		m[Skills.STRENGTH] = (id * 12.469 + 8.1269).toInt()
		m[Skills.MAGIC] = -4
	}
}
