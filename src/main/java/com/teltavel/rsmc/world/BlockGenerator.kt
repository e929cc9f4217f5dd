package com.teltavel.rsmc.world

import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.World
import java.util.Random

/**
 * Grows something (a tree) at a position of a loaded world.
 */
interface BlockGenerator {
    fun generate(world: World, rand: Random, pos: BlockPos): Boolean

    /** Whether there is room at [pos] for whatever it grows */
    fun hasRoom(world: IWorld, pos: BlockPos): Boolean
}
