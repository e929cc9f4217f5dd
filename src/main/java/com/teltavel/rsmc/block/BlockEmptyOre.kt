/*
 * A block whose drops depend on a rock type stored in its block state, and which is backed by a
 * TileEntityEmptyOre. Players can break it only while sneaking; otherwise its hardness is -1, so
 * breaking never progresses. The rock type defaults to STONE and is registered through
 * fillStateContainer.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityEmptyOre
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.state.EnumProperty
import net.minecraft.state.IProperty
import net.minecraft.state.StateContainer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.BlockRenderLayer
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader
import net.minecraft.world.World

/**
 * A file-level state property named "type", used here both to store the rock type and to pick the
 * drops.
 */
val ROCK_TYPE: IProperty<RockType> = EnumProperty.create("type", RockType::class.java)

class BlockEmptyOre(properties: Properties) : BlockAutoInject(properties) {

    override fun getDrops(
        player: PlayerEntity,
        world: World,
        pos: BlockPos,
        state: BlockState
    ): List<ItemStack> {
        val rock = state.get(ROCK_TYPE)
        val random = world.random

        // The rock type produces the drop list from the world's random source, so the drops can
        // differ from one break to the next.
        return rock.drops(random)
    }

    override fun getRenderLayer() = BlockRenderLayer.CUTOUT_MIPPED

    override fun hasTileEntity(state: BlockState) = true

    override fun createTileEntity(state: BlockState, world: IBlockReader): TileEntity {
        return TileEntityEmptyOre()
    }

    override fun getPlayerRelativeBlockHardness(
        state: BlockState,
        player: PlayerEntity,
        world: IBlockReader,
        pos: BlockPos
    ): Float {
        // A hardness of -1 makes the block unbreakable for this player, so only a sneaking player
        // gets normal break progress.
        return if (player.isSneaking) {
            super.getPlayerRelativeBlockHardness(state, player, world, pos)
        } else {
            -1f
        }
    }

    override fun fillStateContainer(builder: StateContainer.Builder<Block, BlockState>) {
        builder.add(ROCK_TYPE)
    }

    init {
        // Runs after the superclass constructor has filled the state container, so ROCK_TYPE
        // already exists and with() can set it.
        defaultState = defaultState.with(ROCK_TYPE, RockType.STONE)
    }
}
