// Stand-in for Minecraft 1.14.4 net.minecraft.world.IWorld (only what RSMC uses; IWorldWriter's members included).
package net.minecraft.world;

import java.util.Random;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorld extends IWorldReader {
    World getWorld();

    /** getRandom: the world's Random (World.rand). */
    Random func_201674_k();

    default Random getRandom() { return func_201674_k(); }

    /** setBlockState; flags are accepted and ignored. */
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    default boolean setBlockState(BlockPos pos, BlockState state, int flags) { return func_180501_a(pos, state, flags); }

    boolean removeBlock(BlockPos pos, boolean isMoving);
}
