/*
 * Cancelable event that carries a fixed potion stack and its PotionEffectInstance, and only the
 * cooldown can be written.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import com.teltavel.rsmc.magic.potion.PotionEffectInstance
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class UsePotionEvent(entity: LivingEntity, val potion: ItemStack, val instance: PotionEffectInstance, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    /**
     * Returning true marks the event as cancelable, so code handling it may cancel it.
     */
    override fun isCancelable(): Boolean {
        return true
    }
}
