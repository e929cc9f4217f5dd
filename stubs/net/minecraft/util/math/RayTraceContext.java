// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.RayTraceContext (only what RSMC uses).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class RayTraceContext {
    private final Vec3d start, end;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;

    public RayTraceContext(Vec3d start, Vec3d end, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        // The entity is not kept; the real context builds its shape context from it.
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
    }

    public Vec3d getStartVec() { return start; }
    public Vec3d getEndVec() { return end; }
    public BlockMode getBlockMode() { return blockMode; }
    public FluidMode getFluidMode() { return fluidMode; }

    public enum BlockMode { COLLIDER, OUTLINE }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
