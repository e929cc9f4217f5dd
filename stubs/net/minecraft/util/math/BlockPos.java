// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.BlockPos (only what RSMC uses).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

/**
 * Adding or offsetting by zero still builds a new position here, where the game's BlockPos returns
 * the same instance.
 */
public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public BlockPos(Vec3d v) { this(v.x, v.y, v.z); }

    public BlockPos add(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos offset(Direction d) { return func_177972_a(d); }
    public BlockPos func_177972_a(Direction d) { return offset(d, 1); }
    public BlockPos offset(Direction d, int n) { return add(d.getXOffset() * n, d.getYOffset() * n, d.getZOffset() * n); }
    public BlockPos up() { return offset(Direction.UP, 1); }
    public BlockPos up(int n) { return offset(Direction.UP, n); }
    public BlockPos down() { return func_177977_b(); }
    public BlockPos func_177977_b() { return offset(Direction.DOWN, 1); }
    public BlockPos down(int n) { return offset(Direction.DOWN, n); }
    public BlockPos func_177978_c() { return offset(Direction.NORTH, 1); }
    public BlockPos south() { return func_177968_d(); }
    public BlockPos func_177968_d() { return offset(Direction.SOUTH, 1); }
    public BlockPos west() { return func_177976_e(); }
    public BlockPos func_177976_e() { return offset(Direction.WEST, 1); }
    public BlockPos east() { return func_177974_f(); }
    public BlockPos func_177974_f() { return offset(Direction.EAST, 1); }
}
