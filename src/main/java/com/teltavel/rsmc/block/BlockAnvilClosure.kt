/*
 * Factory function that builds a fresh anvil tile entity on each call.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.tileentity.TileEntityAnvil

internal object BlockAnvilClosure : () -> TileEntityAnvil {
    override fun invoke() = TileEntityAnvil()
}
