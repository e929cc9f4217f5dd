// Stand-in for Minecraft 1.14.4 net.minecraft.block.FenceGateBlock (only what RSMC uses).
package net.minecraft.block;

public class FenceGateBlock extends Block {
    public FenceGateBlock(Properties properties) {
        super(properties);
    }
}
