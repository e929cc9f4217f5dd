// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.Vector3f (only what RSMC uses).
package net.minecraft.client.renderer;

public final class Vector3f {
    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getZ() { return z; }
}
