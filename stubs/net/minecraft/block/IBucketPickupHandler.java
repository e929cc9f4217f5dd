// Stand-in for Minecraft 1.14.4 net.minecraft.block.IBucketPickupHandler (only what RSMC uses).
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public interface IBucketPickupHandler {
    /** pickupFluid: takes the fluid out of the world; Fluids.EMPTY when there is none to take. */
    Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state);
}
