// Stand-in for Minecraft 1.14.4 net.minecraft.world.dimension.Dimension (only what RSMC uses).
package net.minecraft.world.dimension;

import net.minecraft.world.World;

public class Dimension {
    protected final World world;
    private final DimensionType type;

    public Dimension(World world, DimensionType type) {
        this.world = world;
        this.type = type;
    }

    public DimensionType getType() { return type; }
}
