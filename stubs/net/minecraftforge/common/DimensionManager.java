// Stand-in for Forge net.minecraftforge.common.DimensionManager (only what RSMC uses).
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.dimension.DimensionType;

public class DimensionManager {
    private static final Map<ResourceLocation, DimensionType> DIMENSIONS = new LinkedHashMap<>();

    public static DimensionType registerDimension(ResourceLocation name, ModDimension type, PacketBuffer data, boolean hasSkyLight) {
        if (DIMENSIONS.containsKey(name)) throw new IllegalArgumentException("Dimension " + name + " is already registered");
        // In this stub, ids run 2, 3 and so on in registration order, and data and hasSkyLight are
        // ignored; Forge passes both to the new DimensionType.
        DimensionType dimension = new DimensionType(DIMENSIONS.size() + 2, "DIM" + (DIMENSIONS.size() + 2), type.getFactory(), type);
        dimension.setRegistryName(name);
        DIMENSIONS.put(name, dimension);
        return dimension;
    }

    public static DimensionType registerOrGetDimension(ResourceLocation name, ModDimension type, PacketBuffer data, boolean hasSkyLight) {
        DimensionType existing = DIMENSIONS.get(name);
        return existing != null ? existing : registerDimension(name, type, data, hasSkyLight);
    }
}
