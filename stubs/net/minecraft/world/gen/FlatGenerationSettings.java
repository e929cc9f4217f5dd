// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.FlatGenerationSettings (only what RSMC uses): new, no layers
// and no biome.
package net.minecraft.world.gen;

import net.minecraft.world.biome.Biome;

public class FlatGenerationSettings extends GenerationSettings {
    private Biome biome;

    public Biome getBiome() { return biome; }

    public void setBiome(Biome biome) { this.biome = biome; }
}
