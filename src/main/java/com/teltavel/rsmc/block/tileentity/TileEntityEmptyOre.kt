/*
 * Tile entity of a mined-out ore that counts down ticks and then puts back the block state
 * recorded by init. Only the server counts down and restores, and nothing happens until a previous
 * state is known. Save data keeps the tick count and the previous block's registry name.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.block.BlockState
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/**
 * A mined-out ore: the ore comes back after the given number of ticks.
 */
class TileEntityEmptyOre : TileEntity(TileEntityLibrary.tile_empty_ore), ITickableTileEntity {
    private var ticks = 0
    var previousState: BlockState? = null
        private set

    fun init(ticks: Int, previous: BlockState) {
        this.ticks = ticks
        previousState = previous
        markDirty()
    }

    override fun tick() {
        val world = world ?: return
        val previous = previousState ?: return
        // Counts down once per server tick. For example, init(200, …) restores the ore on the
        // 200th tick.
        if (!world.isRemote && --ticks <= 0) {
            // Flag 3 updates neighbours and sends the change to clients.
            world.setBlockState(pos, previous, 3)
        }
    }

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        ticks = compound.getInt("ticks")
        // Only the block's registry name is saved, so after a reload the block returns in its
        // default state rather than the exact state recorded.
        previousState = compound.getString("previous").takeIf { it.isNotEmpty() }
            ?.let { ForgeRegistries.BLOCKS.getValue(ResourceLocation(it))?.defaultState }
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        compound.putInt("ticks", ticks)
        previousState?.let { compound.putString("previous", it.block.registryName.toString()) }
        return super.write(compound)
    }
}
