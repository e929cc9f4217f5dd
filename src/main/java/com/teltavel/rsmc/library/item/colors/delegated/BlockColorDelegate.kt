package com.teltavel.rsmc.library.item.colors.delegated

import com.teltavel.rsmc.library.item.colors.ItemColorHandler
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader

/** A block colour handler; the block's item takes the colour of the block's default state */
interface BlockColorDelegate : ItemColorHandler {
    fun getColor(state: BlockState, world: IBlockReader?, pos: BlockPos?, tintIndex: Int): Int

    override fun getColor(stack: ItemStack, tintIndex: Int) =
        getColor(Block.getBlockFromItem(stack.func_77973_b()).func_176223_P(), null, null, tintIndex)
}
