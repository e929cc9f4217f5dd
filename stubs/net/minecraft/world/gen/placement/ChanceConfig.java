// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.placement.ChanceConfig (only what RSMC uses).
package net.minecraft.world.gen.placement;

public class ChanceConfig implements IPlacementConfig {
    public final int chance;

    public ChanceConfig(int chance) {
        this.chance = chance;
    }
}
