package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import net.minecraft.tileentity.TileEntity

/**
 * The tile of the potion crucible, charming table and carpenter table; it holds nothing.
 */
class TileEntityStation : TileEntity(TileEntityLibrary.tile_station)
