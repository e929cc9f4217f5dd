/*
 * Produces per-slot armour stat fillers for one tier id and one combat type. Each getter returns a
 * fresh lambda that writes bonuses linear in id, plus fixed penalties, into a skill map the caller
 * supplies. Keys come from the type itself and from its weakness and strength types, so one helper
 * serves any combat style. The lambdas only put entries and leave every other key in the map
 * untouched.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.combat.combattype.CombatType

class StatHelper(private val id: Double, private val type: CombatType) {
    val bootStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                // Values truncate toward zero, so id 2.0 gives power 1 and weakness defence 8,
                // from 8.4525.
                it[type.powerSkill] = (id * 0.6436 + 0).toInt()
                it[type.weakness.defensiveSkill] = (id * 2.2984 + 3.8557).toInt()
                it[type.weakness.accuracySkill] = -3
                it[type.strength.accuracySkill] = -1
            }
        }

    val legsStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                // Own defence and weakness defence use the same formula, and id 2.0 gives 26 for
                // legs. If two keys name the same skill, the later assignment wins.
                it[type.defensiveSkill] = (id * 9.4114 + 8.0963).toInt()
                it[type.weakness.defensiveSkill] = (id * 9.4114 + 8.0963).toInt()
                it[type.weakness.accuracySkill] = -21
                it[type.strength.accuracySkill] = -11
                it[type.strength.defensiveSkill] = -4
            }
        }

    val chestStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                // Id 2.0 gives 48, from 48.655, which is the largest bonus of any slot here.
                it[type.defensiveSkill] = (id * 14.605 + 19.445).toInt()
                it[type.weakness.defensiveSkill] = (id * 14.605 + 19.445).toInt()
                it[type.weakness.accuracySkill] = -30
                it[type.strength.accuracySkill] = -15
                it[type.strength.defensiveSkill] = -6
            }
        }

    val headStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                it[type.defensiveSkill] = (id * 4.7493 + 3.1451).toInt()
                it[type.weakness.defensiveSkill] = (id * 4.7493 + 3.1451).toInt()
                it[type.weakness.accuracySkill] = -3
                it[type.strength.defensiveSkill] = -1
            }
        }

    val gloveStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                // One formula feeds four keys, and id 2.0 gives 5, from 5.4175, to each.
                it[type.accuracySkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.defensiveSkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.powerSkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.weakness.defensiveSkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.weakness.accuracySkill] = -3
                it[type.strength.accuracySkill] = -2
                it[type.strength.defensiveSkill] = -1
            }
        }

    val shieldStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                it[type.defensiveSkill] = (id * 8.4834 + 7.3969).toInt()
                it[type.weakness.defensiveSkill] = (id * 8.4834 + 7.3969).toInt()
                it[type.weakness.accuracySkill] = -8
                it[type.strength.accuracySkill] = -3
                it[type.strength.defensiveSkill] = -1
            }
        }

    val capeStats: (MutableMap<SkillBase, Int>) -> Unit
        get() {
            return {
                // This uses the same formula as gloves, but only for defence and with no accuracy
                // penalties.
                it[type.defensiveSkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.weakness.defensiveSkill] = (id * 1.1001 + 3.2173).toInt()
                it[type.strength.defensiveSkill] = -3
            }
        }
}
