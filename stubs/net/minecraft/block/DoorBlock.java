// Stand-in for Minecraft 1.14.4 net.minecraft.block.DoorBlock (only what RSMC uses).
package net.minecraft.block;

public class DoorBlock extends Block {
    protected DoorBlock(Properties properties) {
        super(properties);
    }
}
