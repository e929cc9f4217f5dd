// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.shapes.VoxelShape (only what RSMC uses): one box or empty.
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final AxisAlignedBB box;

    VoxelShape(AxisAlignedBB box) {
        this.box = box;
    }

    public boolean isEmpty() { return box == null; }

}
