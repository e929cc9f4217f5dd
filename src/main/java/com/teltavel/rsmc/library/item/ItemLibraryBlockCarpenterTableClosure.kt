/*
 * A tile-entity factory for the carpenter table: each call returns a new TileEntityStation.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityStation

internal object ItemLibraryBlockCarpenterTableClosure : () -> TileEntityStation {
    override fun invoke() = TileEntityStation()
}
