/*
 * Cancelable event that carries the rune item, whether a talisman was used, an essence count and a
 * cooldown, all of them writable.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item

class RuneCraftEvent(entity: LivingEntity, var rune: Item, var usedTalisman: Boolean, var essenceCrafted: Int, override var cooldown: Long): RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
