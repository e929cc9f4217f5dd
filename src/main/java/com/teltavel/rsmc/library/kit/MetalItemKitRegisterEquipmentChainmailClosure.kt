/*
 * Fills the map with WARDING and DEFENCE growing linearly with id, and constant negatives for
 * MAGIC and EVASION; id 1.0 gives WARDING 26 and DEFENCE 21.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.Skills

internal class MetalItemKitRegisterEquipmentChainmailClosure(private val id: Double) : (MutableMap<SkillBase, Int>) -> Unit {
	override fun invoke(m: MutableMap<SkillBase, Int>) {
		m[Skills.WARDING] = (id * 12.983 + 13.811).toInt()
		m[Skills.DEFENCE] = (id * 12.0070 + 9.5857).toInt()
		m[Skills.MAGIC] = -15
		m[Skills.EVASION] = -3
	}
}
