/*
 * An entity event carrying the world, position and block of a plant to grow; listeners may cancel
 * it.
 */
package com.teltavel.rsmc.event.skill

import com.teltavel.rsmc.event.RSMCEntityEvent
import net.minecraft.block.Block
import net.minecraft.entity.LivingEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class GrowPlantEvent(entity: LivingEntity, val world: World, val pos: BlockPos, val block: Block) : RSMCEntityEvent(entity) {
    override fun isCancelable(): Boolean {
        return true
    }
}
