// Stand-in for Minecraft 1.14.4 net.minecraft.block.SlabBlock (only what RSMC uses).
package net.minecraft.block;

public class SlabBlock extends Block {
    public SlabBlock(Properties properties) {
        super(properties);
    }
}
