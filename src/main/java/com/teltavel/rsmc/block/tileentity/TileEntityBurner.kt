/*
 * Incense burner tile entity that holds at most one herb kit, a burning flag and a tick count.
 * addHerb and removeHerb change the herb. tick counts up while lit and clears the herb and flag
 * once maxBurnTime is reached. Each change goes through markDirty, which also sends the state to
 * clients, and the same NBT serves both saving and the update tag.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.HerbItemKit
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.nbt.CompoundNBT
import net.minecraft.tileentity.ITickableTileEntity
import net.minecraft.tileentity.TileEntity

/**
 * An incense burner: holds one clean herb, which burns for [maxBurnTime] ticks once lit.
 */
class TileEntityBurner : TileEntity(TileEntityLibrary.tile_burner), ITickableTileEntity {
    /**
     * Set from outside; within this class only read assigns it.
     */
    var maxBurnTime = 0
    var isBurning = false
    var herb: HerbItemKit? = null
        private set
    private var burnTime = 0

    /**
     * Refuses a second herb and returns false, so the herb already held is never replaced.
     */
    fun addHerb(kit: HerbItemKit): Boolean {
        if (herb != null) return false
        herb = kit
        markDirty()
        return true
    }

    // A burning herb stays in the burner
    fun removeHerb(): HerbItemKit? {
        if (isBurning) return null
        val kit = herb
        herb = null
        markDirty()
        return kit
    }

    override fun tick() {
        // burnTime only advances while burning. For example, with maxBurnTime 100 the burn ends on
        // the 100th lit tick.
        if (!isBurning || ++burnTime < maxBurnTime) return
        isBurning = false
        herb = null
        burnTime = 0
        markDirty()
    }

    // The client draws the herb: each change goes to the players of the world
    override fun markDirty() {
        super.markDirty()
        TileEntitySyncMessage.send(this)
    }

    /**
     * The update tag is the full save data, so clients also get the burn time and the flag.
     */
    override fun getUpdateTag(): CompoundNBT = write(CompoundNBT())

    override fun read(compound: CompoundNBT) {
        super.read(compound)
        maxBurnTime = compound.getInt("maxBurnTime")
        burnTime = compound.getInt("burnTime")
        isBurning = compound.getBoolean("burning")
        // A herb name with no kit in herbKits leaves the burner without a herb.
        herb = ItemLibrary.herbKits[compound.getString("herb")]
    }

    override fun write(compound: CompoundNBT): CompoundNBT {
        compound.putInt("maxBurnTime", maxBurnTime)
        compound.putInt("burnTime", burnTime)
        compound.putBoolean("burning", isBurning)
        // With no herb, no herb key is written.
        herb?.let { compound.putString("herb", it.materialName) }
        return super.write(compound)
    }
}
