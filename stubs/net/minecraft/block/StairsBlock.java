// Stand-in for Minecraft 1.14.4 net.minecraft.block.StairsBlock (only what RSMC uses).
package net.minecraft.block;

public class StairsBlock extends Block {
    protected StairsBlock(BlockState modelState, Properties properties) {
        super(properties);
    }
}
