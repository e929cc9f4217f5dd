// Stand-in for Minecraft 1.14.4 net.minecraft.util.BlockRenderLayer (only what RSMC uses).
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT
}
