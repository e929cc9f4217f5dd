// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.feature.IFeatureConfig (only what RSMC uses).
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
    NoFeatureConfig NO_FEATURE_CONFIG = new NoFeatureConfig();
    NoFeatureConfig field_202429_e = NO_FEATURE_CONFIG;
}
