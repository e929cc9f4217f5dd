/*
 * Cancelable event that pairs the acting living entity with a fixed target entity and a writable
 * cooldown.
 */
package com.teltavel.rsmc.event

import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity

class PickpocketEvent(entity: LivingEntity, val target: Entity, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
