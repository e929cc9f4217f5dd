// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.ChunkGeneratorType (only what RSMC uses): its generators
// generate nothing here.
package net.minecraft.world.gen;

import java.util.Objects;
import java.util.function.Supplier;
import net.minecraft.world.World;
import net.minecraft.world.biome.provider.BiomeProvider;

public class ChunkGeneratorType<C extends GenerationSettings, T extends ChunkGenerator<C>> {
    public static final ChunkGeneratorType<FlatGenerationSettings, ChunkGenerator<FlatGenerationSettings>> FLAT = new ChunkGeneratorType<>(FlatGenerationSettings::new);

    private final Supplier<C> settings;

    private ChunkGeneratorType(Supplier<C> settings) { this.settings = settings; }

    public C createSettings() { return settings.get(); }

    /** As the game's flat generator, which reads its settings' biome as it is built. */
    @SuppressWarnings("unchecked")
    public T create(World world, BiomeProvider biomeProvider, C settings) {
        Objects.requireNonNull(((FlatGenerationSettings) settings).getBiome(), "flat generation settings without a biome");
        return (T) new ChunkGenerator<C>(biomeProvider) { };
    }
}
