// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ModelResourceLocation (only what RSMC uses).
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

/**
 * A location plus a variant, equal only when both match; the variant keeps its case here, unlike
 * Minecraft, which lowercases it.
 */
public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String location, String variant) {
        super(location);
        this.variant = variant;
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        this(location.toString(), variant);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelResourceLocation && super.equals(other) && variant.equals(((ModelResourceLocation) other).variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
