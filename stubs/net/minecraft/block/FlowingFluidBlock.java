// Stand-in for Minecraft 1.14.4 net.minecraft.block.FlowingFluidBlock (only what RSMC uses): every fluid block is a source.
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

public class FlowingFluidBlock extends Block implements IBucketPickupHandler {
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid; }

    @Override
    public Fluid func_204508_a(IWorld world, BlockPos pos, BlockState state) {
        world.setBlockState(pos, Blocks.AIR.getDefaultState(), 11);
        return fluid;
    }
}
