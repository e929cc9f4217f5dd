// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.feature.NoFeatureConfig (only what RSMC uses).
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;

public class NoFeatureConfig implements IFeatureConfig {
    public static NoFeatureConfig deserialize(Dynamic<?> dynamic) { return NO_FEATURE_CONFIG; }
}
