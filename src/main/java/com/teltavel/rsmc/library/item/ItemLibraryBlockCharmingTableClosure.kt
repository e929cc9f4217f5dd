/*
 * A charming-table factory: each call returns a new TileEntityStation.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityStation

internal object ItemLibraryBlockCharmingTableClosure : () -> TileEntityStation {
    override fun invoke() = TileEntityStation()
}
