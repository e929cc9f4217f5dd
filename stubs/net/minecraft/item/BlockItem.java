// Stand-in for Minecraft 1.14.4 net.minecraft.item.BlockItem (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item {
    private final Block block;

    /** Links the block to this item (Block.asItem, Block.getBlockFromItem). */
    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        BLOCK_TO_ITEM.put(block, this);
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String func_77658_a() {
        return block.getTranslationKey();
    }

    /** onItemUse: places the block. */
    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        return tryPlace(new BlockItemUseContext(context));
    }

    public ActionResultType tryPlace(BlockItemUseContext context) {
        // Unlike the game, no canPlace, position or entity-collision check precedes placing, and
        // no sound follows.
        BlockState state = block.getStateForPlacement(context);
        if (state == null) return ActionResultType.FAIL;
        BlockState replaced = context.getWorld().getBlockState(context.getPos());
        context.getWorld().setBlockState(context.getPos(), state, 11);
        PlayerEntity player = context.getPlayer();
        block.onBlockPlacedBy(context.getWorld(), context.getPos(), state, player, context.getItem());
        // Forge: the server posts the placement; a cancelled one puts the replaced block back and keeps the item
        if (!context.getWorld().isRemote && MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(context.getWorld(), context.getPos(), state, player))) {
            context.getWorld().setBlockState(context.getPos(), replaced, 11);
            return ActionResultType.FAIL;
        }
        if (player == null || !player.abilities.field_75098_d) context.getItem().shrink(1);
        return ActionResultType.SUCCESS;
    }
}
