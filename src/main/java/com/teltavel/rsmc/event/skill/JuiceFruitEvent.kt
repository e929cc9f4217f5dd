/*
 * Cancelable event that carries the fruit, result and water item stacks plus a cooldown, and all
 * four properties are var, so they can be swapped.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

class JuiceFruitEvent(entity: LivingEntity, var fruit: ItemStack, var result: ItemStack, var water: ItemStack, override var cooldown: Long): RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
