// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.placement.IPlacementConfig (only what RSMC uses).
package net.minecraft.world.gen.placement;

public interface IPlacementConfig {
}
