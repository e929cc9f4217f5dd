// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.shapes.VoxelShapes (only what RSMC uses).
package net.minecraft.util.math.shapes;

import net.minecraft.util.math.AxisAlignedBB;

public final class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape FULL_CUBE = create(0, 0, 0, 1, 1, 1);

    public static VoxelShape empty() { return EMPTY; }
    public static VoxelShape fullCube() { return FULL_CUBE; }

    public static VoxelShape create(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(new AxisAlignedBB(x1, y1, z1, x2, y2, z2));
    }
}
