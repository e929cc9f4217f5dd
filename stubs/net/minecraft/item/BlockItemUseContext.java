// Stand-in for Minecraft 1.14.4 net.minecraft.item.BlockItemUseContext (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.util.math.BlockPos;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext context) {
        super(context.world, context.player, context.hand, context.item, context.rayTrace);
    }

    /** getPos: where the block goes - the clicked block if replaceable, else the block in front of the face. */
    @Override
    public BlockPos func_195995_a() {
        BlockPos clicked = super.func_195995_a();
        // The game asks state.isReplaceable(context) once, not the material.
        return world.getBlockState(clicked).getMaterial().isReplaceable() ? clicked : clicked.offset(getFace());
    }
}
