// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.provider.BiomeProviderType (only what RSMC uses).
package net.minecraft.world.biome.provider;

import net.minecraft.world.biome.Biome;

public class BiomeProviderType<C, T extends BiomeProvider> {
    /** One biome everywhere. */
    public static final BiomeProviderType<SingleBiomeProviderSettings, BiomeProvider> FIXED = new BiomeProviderType<>();

    @SuppressWarnings("unchecked")
    public C createSettings() { return (C) new SingleBiomeProviderSettings(); }

    /** The provider gives the biome the settings hold. */
    @SuppressWarnings("unchecked")
    public T create(C settings) {
        Biome biome = ((SingleBiomeProviderSettings) settings).getBiome();
        return (T) new BiomeProvider() {
            @Override public Biome getBiome(int x, int z) { return biome; }
        };
    }
}
