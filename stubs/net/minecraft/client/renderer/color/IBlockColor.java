// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.color.IBlockColor (only what RSMC uses).
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;

public interface IBlockColor {
    int getColor(BlockState state, IEnviromentBlockReader world, BlockPos pos, int tintIndex);
}
