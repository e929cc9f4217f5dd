/*
 * Sets RANGED and SIGHT, each linear in id and truncated toward zero; id 3.0 yields RANGED 11 and
 * SIGHT 10.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentDartClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.RANGED] = (id * 2.5012 + 3.6851).toInt()
		m[Skills.SIGHT] = (id * 2.9365 + 2.0317).toInt()
	}
}
