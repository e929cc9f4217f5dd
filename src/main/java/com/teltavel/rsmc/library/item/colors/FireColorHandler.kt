package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader

/** Layer 0 is the flame, the other layers the burning wood */
object FireColorHandler : BlockColorDelegate {
    override fun getColor(state: BlockState, world: IBlockReader?, pos: BlockPos?, tintIndex: Int) =
        if (tintIndex == 0) Colors.COLOR_FIRE else -1
}
