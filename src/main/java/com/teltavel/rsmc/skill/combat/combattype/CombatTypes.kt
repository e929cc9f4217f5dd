/*
 * Registers the three built-in styles by name and wires them into a cycle. Melee is strong against
 * ranged, ranged against magic and magic against melee, and each is weak to the style strong
 * against it.
 */
package com.teltavel.rsmc.skill.combat.combattype

import com.teltavel.rsmc.skill.Skills

object CombatTypes {
    private val combatTypeByName = HashMap<String, CombatType>()

    val melee: CombatType = register(CombatType("melee", Skills.ATTACK, Skills.STRENGTH, Skills.DEFENCE, 1.2, {ranged}, {magic}))
    val ranged: CombatType = register(CombatType("ranged", Skills.RANGED, Skills.SIGHT, Skills.EVASION, 1.2, {magic}, {melee}))
    val magic: CombatType = register(CombatTypeMagic("magic", Skills.MAGIC, Skills.WILL, Skills.WARDING, 1.2, {melee}, {ranged}))

    val combatTypes get() = combatTypeByName.values.toList()

    fun getCombatType(name: String) = combatTypeByName[name]

    private fun register(type: CombatType): CombatType {
        if (combatTypeByName.containsKey(type.name)) {
            // A duplicate name fails at registration, so each name maps to exactly one style.
            throw IllegalArgumentException("${type.name} is already in use")
        }
        combatTypeByName[type.name] = type
        return type
    }
}
