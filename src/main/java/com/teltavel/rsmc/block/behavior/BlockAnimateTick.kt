/*
 * Interface for a block's client display ticks, plus a shared do-nothing instance for blocks that
 * show no particles.
 */
package com.teltavel.rsmc.block.behavior

import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World
import java.util.Random

/**
 * Client-side display ticks (particles) of a block.
 */
interface BlockAnimateTick {
    fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random)
}

/**
 * Shared no-op behaviour for blocks without particles.
 */
val NO_ANIMATE_TICK = object : BlockAnimateTick {
    override fun animateTick(state: BlockState, world: World, pos: BlockPos, rand: Random) {}
}
