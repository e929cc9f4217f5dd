// Stand-in for Minecraft 1.14.4 net.minecraft.fluid.Fluid (only what RSMC uses); a fluid is also its own (source) state.
package net.minecraft.fluid;

public class Fluid implements IFluidState {
    private final String name;

    protected Fluid(String name) {
        this.name = name;
    }

    @Override
    public Fluid getFluid() { return this; }

    @Override
    public String toString() { return "Fluid{" + name + "}"; }
}
