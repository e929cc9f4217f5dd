// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.ChunkGenerator (only what RSMC uses): no terrain is generated here.
package net.minecraft.world.gen;

import net.minecraft.world.biome.provider.BiomeProvider;

public abstract class ChunkGenerator<C extends GenerationSettings> {
    private final BiomeProvider biomeProvider;

    public ChunkGenerator(BiomeProvider biomeProvider) { this.biomeProvider = biomeProvider; }

    public BiomeProvider getBiomeProvider() { return biomeProvider; }
}
