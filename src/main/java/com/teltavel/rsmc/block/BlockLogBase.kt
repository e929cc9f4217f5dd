/*
 * Shared base for log blocks that carry the RotatedPillarBlock.field_176298_M axis property.
 * func_206840_a registers the axis, func_196258_a sets it on placement from the context's
 * func_196000_l().func_176740_k(), and rotation swaps X and Z on quarter turns. Random display
 * ticks are handed to the supplied BlockAnimateTick.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick

import java.util.Random

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.block.RotatedPillarBlock
import net.minecraft.item.BlockItemUseContext
import net.minecraft.state.StateContainer
import net.minecraft.util.Direction
import net.minecraft.util.Rotation
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

abstract class BlockLogBase constructor(
    properties: Properties,
    private val particles: BlockAnimateTick
) : BlockAutoInject(properties) {

    override fun func_180655_c(stateIn: BlockState, worldIn: World, pos: BlockPos, rand: Random) {
        particles.animateTick(stateIn, worldIn, pos, rand)
    }

    /**
     * Only the two 90-degree rotations change the state, turning X into Z and Z into X; Y, and
     * every other rotation, return the state unchanged, since a half turn leaves a pillar on the
     * same axis.
     */
    override fun func_185499_a(state: BlockState, rot: Rotation): BlockState? {
        return when (rot) {
            Rotation.COUNTERCLOCKWISE_90, Rotation.CLOCKWISE_90 -> {
                when (state.func_177229_b(RotatedPillarBlock.field_176298_M)) {
                    Direction.Axis.X -> state.func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.Z)
                    Direction.Axis.Z -> state.func_206870_a(RotatedPillarBlock.field_176298_M, Direction.Axis.X)
                    else -> state
                }
            }
            else -> state
        }
    }

    /**
     * Registering the axis here is what lets placement and rotation set field_176298_M on this
     * block's states.
     */
    override fun func_206840_a(builder: StateContainer.Builder<Block, BlockState>) {
        builder.func_206894_a(RotatedPillarBlock.field_176298_M)
    }

    override fun func_196258_a(context: BlockItemUseContext): BlockState? =
        func_176223_P().func_206870_a(RotatedPillarBlock.field_176298_M, context.func_196000_l().func_176740_k())
}
