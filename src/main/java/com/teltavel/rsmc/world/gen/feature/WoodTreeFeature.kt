/*
 * Grows a tree of logs under a leaf crown, for world generation and for the farming generator call
 * alike. The trunk is the set height or one taller; growth needs air in every block above the base
 * up to one over the trunk top, and leaves fill only air.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.World
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.AbstractTreeFeature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random

/**
 * A tree of [height] logs with a crown of leaves round its top, grown by world generation, saplings and farming patches.
 */
class WoodTreeFeature(notify: Boolean, private val log: Block, private val leaves: Block, private val height: Int) :
    AbstractTreeFeature<NoFeatureConfig>(NoFeatureConfig::deserialize, notify), BlockGenerator {

    override fun place(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig) =
        grow(world, rand, pos)

    override fun generate(world: World, rand: Random, pos: BlockPos) = grow(world, rand, pos)

    // The tallest trunk and the crown above it
    override fun hasRoom(world: IWorld, pos: BlockPos) = hasRoom(world, pos, height + 1)

    /**
     * For trunk 5 this checks y+1 to y+6, the top crown row included.
     */
    private fun hasRoom(world: IWorld, pos: BlockPos, trunk: Int) = (1 until trunk + 2).all { world.isAirBlock(pos.up(it)) }

    private fun grow(world: IWorld, rand: Random, pos: BlockPos): Boolean {
        val trunk = height + rand.nextInt(2)
        if (!hasRoom(world, pos, trunk)) return false
        val flags = if (doBlockNotify) 3 else 2
        val leavesState = leaves.defaultState
        // With trunk 5, rows 3 and 4 get a 5x5 layer and rows 5 and 6 a 3x3 cap.
        for (y in trunk - 2..trunk + 1) {
            val radius = if (y < trunk) 2 else 1
            for (x in -radius..radius) for (z in -radius..radius) {
                val at = pos.add(x, y, z)
                if (world.isAirBlock(at)) world.setBlockState(at, leavesState, flags)
            }
        }
        val logState = log.defaultState.with(RotatedPillarBlock.field_176298_M, Direction.Axis.Y)
        // Row 0 replaces the base block itself, and rows 3 and 4 overwrite the leaves just put in
        // the trunk column.
        for (y in 0 until trunk) world.setBlockState(pos.up(y), logState, flags)
        return true
    }
}
