// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.feature.AbstractTreeFeature (only what RSMC uses).
package net.minecraft.world.gen.feature;

import com.mojang.datafixers.Dynamic;
import java.util.function.Function;

/**
 * Leaves place abstract, unlike the game's, which implements it itself.
 */
public abstract class AbstractTreeFeature<T extends IFeatureConfig> extends Feature<T> {
    protected final boolean doBlockNotify;

    public AbstractTreeFeature(Function<Dynamic<?>, ? extends T> configFactory, boolean doBlockNotify) {
        super(configFactory);
        this.doBlockNotify = doBlockNotify;
    }
}
