/*
 * Lists the fighting styles. The order of styles is the order FightingStyle.cycle steps through,
 * wrapping from rapid back to accurate.
 */
package com.teltavel.rsmc.skill.combat.fightingstyle

object FightingStyles {
    val accurate = FightingStyle("accurate", 3, 0, 0)
    val aggressive = FightingStyle("aggressive", 0, 3, 0)
    val defensive = FightingStyle("defensive", 0, 0, 3)
    val controlled = FightingStyle("controlled", 1, 1, 1)
    /**
     * rapid gives no bonus levels but scales attack time by 0.75, so 20 ticks become 15.
     */
    val rapid = FightingStyle("rapid", 0, 0, 0, 0.75)

    val styles = listOf(accurate, aggressive, defensive, controlled, rapid)

    /** The style of that name, or controlled */
    fun getFightingStyle(name: String) = styles.firstOrNull { it.name == name } ?: controlled
}
