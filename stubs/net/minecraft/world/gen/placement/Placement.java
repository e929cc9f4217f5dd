// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.placement.Placement (only what RSMC uses): opaque tokens.
package net.minecraft.world.gen.placement;

public class Placement<DC extends IPlacementConfig> {
    public static final Placement<ChanceConfig> field_215026_l = new Placement<>(); // CHANCE_TOP_SOLID_HEIGHTMAP
}
