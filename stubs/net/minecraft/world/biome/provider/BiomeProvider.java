// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.provider.BiomeProvider (only what RSMC uses).
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public abstract class BiomeProvider {
    public abstract Biome getBiome(int x, int z);
}
