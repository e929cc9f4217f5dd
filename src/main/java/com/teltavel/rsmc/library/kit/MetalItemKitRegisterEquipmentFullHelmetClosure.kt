/*
 * WARDING and DEFENCE use the same formula and so are always equal, id 1.0 giving 10 each; MAGIC,
 * RANGED and EVASION receive constant negative values.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentFullHelmetClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.WARDING] = (id * 6.5276 + 3.8303).toInt()
		m[Skills.DEFENCE] = (id * 6.5276 + 3.8303).toInt()
		m[Skills.MAGIC] = -6
		m[Skills.RANGED] = -3
		m[Skills.EVASION] = -1
	}
}
