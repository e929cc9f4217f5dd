/*
 * Cancelable event that names the world and block position involved; these stay fixed, and only
 * the cooldown can be written.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.EventWithCooldown
import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class MakeFireEvent(entity: LivingEntity, val world: World, val pos: BlockPos, override var cooldown: Long) : RSMCEntityEvent(entity), EventWithCooldown {
    override fun isCancelable(): Boolean {
        return true
    }
}
