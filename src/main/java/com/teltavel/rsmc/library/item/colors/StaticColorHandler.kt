/*
 * A fixed-colour handler for items and blocks alike; both overloads index the same array.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader

/** Tint layer i takes colors[i] */
class StaticColorHandler(private val colors: IntArray) : BlockColorDelegate {
    /**
     * Block state and position are ignored; an index outside the array, negative included, gives
     * -1, so [0xFF0000] colours index 0 and leaves index 1 untinted.
     */
    override fun getColor(state: BlockState, world: IBlockReader?, pos: BlockPos?, tintIndex: Int) = colors.getOrElse(tintIndex) { -1 }

    override fun getColor(stack: ItemStack, tintIndex: Int) = colors.getOrElse(tintIndex) { -1 }
}
