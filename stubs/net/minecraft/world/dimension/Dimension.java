// Stand-in for Minecraft 1.14.4 net.minecraft.world.dimension.Dimension (only what RSMC uses): abstract as in the game,
// with the members a mod dimension must give.
package net.minecraft.world.dimension;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;

/**
 * The constructor only stores world and type; the game's Dimension also fills its light brightness
 * table there.
 */
public abstract class Dimension {
    protected final World world;
    private final DimensionType type;

    public Dimension(World world, DimensionType type) {
        this.world = world;
        this.type = type;
    }

    public DimensionType getType() { return type; }

    public abstract ChunkGenerator<?> createChunkGenerator();
    public abstract BlockPos findSpawn(ChunkPos chunkPos, boolean checkValid);
    public abstract BlockPos findSpawn(int posX, int posZ, boolean checkValid);
    public abstract float calculateCelestialAngle(long worldTime, float partialTicks);
    public abstract boolean isSurfaceWorld();
    public abstract Vec3d getFogColor(float celestialAngle, float partialTicks);
    public abstract boolean canRespawnHere();
    public abstract boolean doesXZShowFog(int x, int z);
}
