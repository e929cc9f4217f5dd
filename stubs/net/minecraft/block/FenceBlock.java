// Stand-in for Minecraft 1.14.4 net.minecraft.block.FenceBlock (only what RSMC uses).
package net.minecraft.block;

public class FenceBlock extends Block {
    public FenceBlock(Properties properties) {
        super(properties);
    }
}
