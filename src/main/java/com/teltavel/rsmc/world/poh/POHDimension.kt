package com.teltavel.rsmc.world.poh

import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.ChunkPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World
import net.minecraft.world.biome.Biomes
import net.minecraft.world.biome.provider.BiomeProviderType
import net.minecraft.world.dimension.Dimension
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.ChunkGeneratorType

/**
 * The player-owned house: no terrain (a flat world without layers in the void biome), so the players stand on the
 * teleporter platform at the arrival point; always noon, and nobody respawns here.
 */
class POHDimension(world: World, type: DimensionType) : Dimension(world, type) {
    override fun createChunkGenerator(): ChunkGenerator<*> = ChunkGeneratorType.FLAT.create(
        world,
        BiomeProviderType.FIXED.create(BiomeProviderType.FIXED.createSettings().setBiome(Biomes.field_185440_P)),
        ChunkGeneratorType.FLAT.createSettings().apply { setBiome(Biomes.field_185440_P) }
    )

    override fun findSpawn(chunkPos: ChunkPos, checkValid: Boolean): BlockPos = POHTeleports.arrival

    override fun findSpawn(posX: Int, posZ: Int, checkValid: Boolean): BlockPos = POHTeleports.arrival

    override fun calculateCelestialAngle(worldTime: Long, partialTicks: Float) = 0f

    override fun isSurfaceWorld() = false

    override fun getFogColor(celestialAngle: Float, partialTicks: Float) = Vec3d(0.0, 0.0, 0.0)

    override fun canRespawnHere() = false

    override fun doesXZShowFog(x: Int, z: Int) = false
}
