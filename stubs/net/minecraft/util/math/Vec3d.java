// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.Vec3d (only what RSMC uses).
package net.minecraft.util.math;

/**
 * Coordinates compare with ==, so 0.0 equals -0.0 and NaN never matches, unlike the game's Vec3d,
 * which uses Double.compare.
 */
public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0, 0, 0);
    public final double x, y, z;

    public Vec3d(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3d add(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }
    public Vec3d add(Vec3d v) { return add(v.x, v.y, v.z); }
    public Vec3d subtract(Vec3d v) { return add(-v.x, -v.y, -v.z); }
    public Vec3d scale(double f) { return new Vec3d(x * f, y * f, z * f); }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public double squareDistanceTo(Vec3d v) { double dx = v.x - x, dy = v.y - y, dz = v.z - z; return dx * dx + dy * dy + dz * dz; }

    public Vec3d normalize() {
        double l = length();
        return l < 1.0E-4 ? ZERO : scale(1 / l);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vec3d && ((Vec3d) o).x == x && ((Vec3d) o).y == y && ((Vec3d) o).z == z;
    }

    @Override
    public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
