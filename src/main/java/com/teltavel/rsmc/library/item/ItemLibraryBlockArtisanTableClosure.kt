/*
 * A tile-entity factory: each call returns a new TileEntityArtisanTable.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable

internal object ItemLibraryBlockArtisanTableClosure : () -> TileEntityArtisanTable {
    override fun invoke() = TileEntityArtisanTable()
}
