package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil
import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.IBlockReader
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

/**
 * A station block with a tile entity; right-click opens the tile's container where it offers one.
 */
open class BlockUtility<T : TileEntity>(properties: Properties, private val tileFactory: () -> T) : BlockAutoInject(properties) {

    override fun hasTileEntity(state: BlockState?) = true

    override fun createTileEntity(state: BlockState?, world: IBlockReader?): TileEntity = tileFactory()

    override fun onBlockActivated(state: BlockState, world: World, pos: BlockPos, player: PlayerEntity, hand: Hand, hit: BlockRayTraceResult): Boolean {
        val provider = world.getTileEntity(pos) as? INamedContainerProvider ?: return false
        if (!world.isRemote) {
            NetworkHooks.openGui(player as ServerPlayerEntity, provider, pos)
        }
        return true
    }

    // The stacks left in the station (the anvil's grid; each player's artisan grid, knife and output) drop when the block
    // is replaced, as vanilla blocks with an inventory do
    override fun onReplaced(state: BlockState, worldIn: World, pos: BlockPos, newState: BlockState, isMoving: Boolean) {
        val inventories = when (val tile = worldIn.func_175625_s(pos)) {
            is TileEntityAnvil -> listOf(tile.inventory)
            is TileEntityArtisanTable -> tile.inventories.values
            else -> emptyList()
        }
        if (state.func_177230_c() !== newState.func_177230_c()) inventories.forEach { inventory ->
            (0 until inventory.func_70302_i_()).forEach { Block.spawnAsEntity(worldIn, pos, inventory.removeStackFromSlot(it)) }
        }
        super.onReplaced(state, worldIn, pos, newState, isMoving)
    }
}
