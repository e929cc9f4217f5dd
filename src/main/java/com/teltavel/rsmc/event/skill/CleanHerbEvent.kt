/*
 * Cancelable event that pairs a grimy herb stack with its clean result and a cooldown, and code
 * handling the event can replace each of them.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class CleanHerbEvent(entity: LivingEntity, var grimyHerb: ItemStack, var cleanHerb: ItemStack, override var cooldown: Long): RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
