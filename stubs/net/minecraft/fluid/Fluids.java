// Stand-in for Minecraft 1.14.4 net.minecraft.fluid.Fluids (only what RSMC uses).
package net.minecraft.fluid;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final Fluid WATER = new Fluid("water");
    public static final Fluid LAVA = new Fluid("lava");
    public static final Fluid field_204546_a = WATER;
}
