package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity

/**
 * A lit fire: burns down and goes out. It burns down on both sides; the server pushes its state to the players of the
 * world every second, as the client judges the fuel added.
 */
class TileEntityFire : TileEntity(TileEntityLibrary.tile_fire), ITickableTileEntity {
    var remainingBurnTime = 0
    var defaultBurnTime = 0
        private set
    var owner: PlayerEntity? = null

    fun startBurning(ticks: Int) {
        remainingBurnTime = ticks
        defaultBurnTime = ticks
    }

    override fun tick() {
        val world = world ?: return
        if (--remainingBurnTime <= 0 && !world.isRemote) {
            world.removeBlock(pos, false)
        } else if (world.gameTime % 20 == 0L) TileEntitySyncMessage.send(this)
    }

    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        remainingBurnTime = compound.getInt("remaining")
        defaultBurnTime = compound.getInt("default")
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        compound.putInt("remaining", remainingBurnTime)
        compound.putInt("default", defaultBurnTime)
        return super.write(compound)
    }
}
