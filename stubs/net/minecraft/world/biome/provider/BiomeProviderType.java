// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.provider.BiomeProviderType (only what RSMC uses).
package net.minecraft.world.biome.provider;

public class BiomeProviderType<C, T extends BiomeProvider> {
    /** One biome everywhere. */
    public static final BiomeProviderType<SingleBiomeProviderSettings, BiomeProvider> FIXED = new BiomeProviderType<>();

    @SuppressWarnings("unchecked")
    public C createSettings() { return (C) new SingleBiomeProviderSettings(); }

    @SuppressWarnings("unchecked")
    public T create(C settings) { return (T) new BiomeProvider() { }; }
}
