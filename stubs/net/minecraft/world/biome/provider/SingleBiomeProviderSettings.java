// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.provider.SingleBiomeProviderSettings (only what RSMC uses).
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;

public class SingleBiomeProviderSettings {
    private Biome biome = Biomes.field_76772_c;

    public SingleBiomeProviderSettings setBiome(Biome biome) {
        this.biome = biome;
        return this;
    }

    public Biome getBiome() { return biome; }
}
