// Stand-in for Minecraft 1.14.4 net.minecraft.util.Direction (only what RSMC uses).
package net.minecraft.util;

import java.util.Locale;

public enum Direction implements IStringSerializable {
    DOWN(1, Axis.Y, 0, -1, 0), UP(0, Axis.Y, 0, 1, 0), NORTH(3, Axis.Z, 0, 0, -1),
    SOUTH(2, Axis.Z, 0, 0, 1), WEST(5, Axis.X, -1, 0, 0), EAST(4, Axis.X, 1, 0, 0);

    private static final Direction[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final int opposite, dx, dy, dz;
    private final Axis axis;

    Direction(int opposite, Axis axis, int dx, int dy, int dz) {
        this.opposite = opposite;
        this.axis = axis;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public Direction getOpposite() { return func_176734_d(); }
    public Direction func_176734_d() { return values()[opposite]; }
    public Axis getAxis() { return func_176740_k(); }
    public Axis func_176740_k() { return axis; }
    public int getXOffset() { return dx; }
    public int getYOffset() { return dy; }
    public int getZOffset() { return dz; }

    @Override
    public String getName() { return name().toLowerCase(Locale.ROOT); }

    /** The horizontal direction a yaw angle (degrees) faces. */
    public static Direction fromAngle(double angle) {
        return HORIZONTALS[(int) Math.floor(angle / 90.0 + 0.5) & 3];
    }

    public enum Axis implements IStringSerializable {
        X, Y, Z;

        @Override
        public String getName() { return name().toLowerCase(Locale.ROOT); }
    }
}
