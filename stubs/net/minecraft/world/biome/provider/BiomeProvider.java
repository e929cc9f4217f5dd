// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.provider.BiomeProvider (only what RSMC uses).
package net.minecraft.world.biome.provider;

public abstract class BiomeProvider {
}
