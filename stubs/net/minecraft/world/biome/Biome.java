// Stand-in for Minecraft 1.14.4 net.minecraft.world.biome.Biome (only what RSMC uses): keeps the features added per stage.
package net.minecraft.world.biome;

import java.util.*;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.GenerationStage;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.placement.IPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * A stage with no features added gives a shared unmodifiable empty list here, while the game's
 * Biome keeps a modifiable list for every stage.
 */
public class Biome extends ForgeRegistryEntry<Biome> {
    private final Map<GenerationStage.Decoration, List<ConfiguredFeature<?>>> features = new EnumMap<>(GenerationStage.Decoration.class);

    protected Biome() {}

    /** createDecoratedFeature: the feature with its config; the placement is not simulated. */
    public static <F extends IFeatureConfig, D extends IPlacementConfig> ConfiguredFeature<?> func_222280_a(
            Feature<F> feature, F config, Placement<D> placement, D placementConfig) {
        return new ConfiguredFeature<>(feature, config);
    }

    public void func_203611_a(GenerationStage.Decoration stage, ConfiguredFeature<?> feature) {
        features.computeIfAbsent(stage, s -> new ArrayList<>()).add(feature);
    }

    public List<ConfiguredFeature<?>> getFeatures(GenerationStage.Decoration stage) {
        return features.getOrDefault(stage, Collections.emptyList());
    }

    public String getTranslationKey() { return func_210773_k(); }
    public String func_210773_k() {
        ResourceLocation id = getRegistryName();
        return "biome." + id.getNamespace() + "." + id.getPath();
    }
}
