/*
 * Planks block that passes its client display ticks to a given particle behaviour, such as magic
 * sparks or a no-op.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

class BlockPlanks(properties: Properties, private val particles: BlockAnimateTick) : Block(properties) {
    /**
     * Delegates every display tick unchanged to the particle behaviour.
     */
    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) = particles.animateTick(state, world, pos, rand)
}
