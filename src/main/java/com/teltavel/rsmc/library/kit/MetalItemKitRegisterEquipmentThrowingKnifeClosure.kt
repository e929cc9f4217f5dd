/*
 * RANGED and SIGHT each take a linear formula in id, truncated to Int; id 1.0 gives RANGED 8 and
 * SIGHT 7.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentThrowingKnifeClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.RANGED] = (id * 4.072 + 4.8006).toInt()
		m[Skills.SIGHT] = (id * 4.4759 + 3.2126).toInt()
	}
}
