// Stand-in for Minecraft 1.14.4 net.minecraft.world.dimension.OverworldDimension (only what RSMC uses): the stand-in
// generates no terrain and has no sky, so it gives no generator, no spawn search and a fixed noon.
package net.minecraft.world.dimension;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.gen.ChunkGenerator;

public class OverworldDimension extends Dimension {
    public OverworldDimension(World world, DimensionType type) { super(world, type); }

    @Override public ChunkGenerator<?> createChunkGenerator() { return null; }
    @Override public BlockPos findSpawn(ChunkPos chunkPos, boolean checkValid) { return null; }
    @Override public BlockPos findSpawn(int posX, int posZ, boolean checkValid) { return null; }
    @Override public float calculateCelestialAngle(long worldTime, float partialTicks) { return 0; }
    @Override public boolean isSurfaceWorld() { return true; }
    @Override public Vec3d getFogColor(float celestialAngle, float partialTicks) { return Vec3d.ZERO; }
    @Override public boolean canRespawnHere() { return true; }
    @Override public boolean doesXZShowFog(int x, int z) { return false; }
}
