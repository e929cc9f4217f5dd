/*
 * A cancellable event whose amount and cooldown are mutable, so a handler may cancel it or change
 * either value while it is posted.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity

class SacrificeItemEvent(entity: LivingEntity, var amount: Int, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
