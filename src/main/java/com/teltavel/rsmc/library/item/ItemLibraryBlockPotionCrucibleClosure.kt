/*
 * A potion-crucible factory: each call returns a new TileEntityStation instance.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.block.tileentity.TileEntityStation

internal object ItemLibraryBlockPotionCrucibleClosure : () -> TileEntityStation {
    override fun invoke() = TileEntityStation()
}
