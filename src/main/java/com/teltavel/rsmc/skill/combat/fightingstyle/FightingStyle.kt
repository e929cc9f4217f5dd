package com.teltavel.rsmc.skill.combat.fightingstyle

/** An attack style: bonus levels to accuracy, power and defence, and a factor on the attack time */
class FightingStyle(val name: String, val accuracy: Int, val power: Int, val defense: Int, private val speed: Double = 1.0) {

    /** The style [direction] steps further in the list, wrapping round */
    fun cycle(direction: Int): FightingStyle {
        val styles = FightingStyles.styles
        return styles[Math.floorMod(styles.indexOf(this) + direction, styles.size)]
    }

    fun getAttackTime(attackTime: Long) = (attackTime * speed).toLong()
}
