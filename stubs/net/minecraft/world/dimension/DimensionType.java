// Stand-in for Minecraft 1.14.4 net.minecraft.world.dimension.DimensionType (only what RSMC uses). Forge's
// DimensionManager creates the types of mod dimensions with the public constructor.
package net.minecraft.world.dimension;

import java.util.function.BiFunction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.ModDimension;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class DimensionType extends ForgeRegistryEntry<DimensionType> {
    public static final DimensionType OVERWORLD = new DimensionType(0, "", OverworldDimension::new, null);
    public static final DimensionType field_223227_a_ = OVERWORLD;

    private final int id;
    private final String directory;
    private final BiFunction<World, DimensionType, ? extends Dimension> factory;
    private final ModDimension modType;

    public DimensionType(int id, String directory, BiFunction<World, DimensionType, ? extends Dimension> factory, ModDimension modType) {
        this.id = id;
        this.directory = directory;
        this.factory = factory;
        this.modType = modType;
    }

    static {
        OVERWORLD.setRegistryName(new ResourceLocation("overworld"));
    }

    public int getId() { return id; }
    /** The save sub-directory of this dimension ("" for the overworld). */
    public String getDirectory() { return directory; }
    /** Forge: the ModDimension of a mod dimension, else null. */
    public ModDimension getModType() { return modType; }
    public Dimension create(World world) { return factory.apply(world, this); }

    @Override
    public String toString() { return "DimensionType{" + getRegistryName() + "}"; }
}
