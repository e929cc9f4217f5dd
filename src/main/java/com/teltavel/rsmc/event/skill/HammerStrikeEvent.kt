/*
 * A cancelable entity event for a hammer strike at a position; hits is mutable, so listeners can
 * change the number of hits as well as cancel.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class HammerStrikeEvent(entity: LivingEntity, val hammer: ItemStack, var hits: Int, val world: World, val pos: BlockPos) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
