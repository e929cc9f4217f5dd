package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.block.tileentity.TileEntityBurner
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader

/** Layer 0 is the metal colour, layer 1 the colour of the herb in the burner */
class BurnerColorHandler(private val color: Int) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: IBlockReader?, pos: BlockPos?, tintIndex: Int): Int {
        if (tintIndex == 0) return color
        val burner = pos?.let { world?.getTileEntity(it) } as? TileEntityBurner
        return burner?.herb?.color ?: -1
    }
}
