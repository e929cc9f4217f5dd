// Stand-in for Minecraft 1.14.4 net.minecraft.world.IWorldReader (only what RSMC uses).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IWorldReader extends IEnviromentBlockReader {
    Biome getBiome(BlockPos pos);

    default boolean isAirBlock(BlockPos pos) { return getBlockState(pos).isAir(); }
}
