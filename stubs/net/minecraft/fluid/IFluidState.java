// Stand-in for Minecraft 1.14.4 net.minecraft.fluid.IFluidState (only what RSMC uses).
package net.minecraft.fluid;

public interface IFluidState {
    Fluid getFluid();

    default boolean isEmpty() { return getFluid() == Fluids.EMPTY; }
}
