// Stand-in for Minecraft 1.14.4 net.minecraft.world.IBlockReader (only what RSMC uses).
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    /** getTileEntity; null when there is none. */
    TileEntity func_175625_s(BlockPos pos);

    default TileEntity getTileEntity(BlockPos pos) { return func_175625_s(pos); }

    /** getBlockState; air where nothing was placed. */
    BlockState func_180495_p(BlockPos pos);

    default BlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }
}
