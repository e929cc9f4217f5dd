// Stand-in for Minecraft 1.14.4 net.minecraft.util.math.ChunkPos (only what RSMC uses).
package net.minecraft.util.math;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }
}
