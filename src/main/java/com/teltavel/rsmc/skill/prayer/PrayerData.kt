package com.teltavel.rsmc.skill.prayer

import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.skill.Skills

/** An entity's prayer points and the prayers it has switched on */
class PrayerData(private val parent: RSMCData) {
    var points = 0.0

    val prayers = LinkedHashSet<PrayerBase>()

    /** Some prayer is on and points remain */
    val active: Boolean get() = points > 0 && prayers.isNotEmpty()

    /** The prayers that count: none while inactive */
    val activePrayers: Collection<PrayerBase> get() = if (active) prayers else emptyList()

    /** Tops the points up to the prayer level */
    fun refill() {
        points = parent.skills[Skills.PRAYER].currentLevel.toDouble()
    }
}
