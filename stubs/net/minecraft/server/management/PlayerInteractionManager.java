// Stand-in for Minecraft 1.14.4 net.minecraft.server.management.PlayerInteractionManager (only what RSMC uses):
// what the server does when a player breaks or uses blocks and items, in the order the game does it.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
    public final ServerPlayerEntity player;

    public PlayerInteractionManager(ServerPlayerEntity player) {
        this.player = player;
    }

    private World world() {
        return player.field_70170_p;
    }

    /** Left click on a block, then digging it out: it breaks only if the player can dig it at all. */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = world().getBlockState(pos);
        state.getBlock().onBlockClicked(state, world(), pos, player);
        if (state.getBlock().getPlayerRelativeBlockHardness(state, player, world(), pos) <= 0f) return false;
        return tryHarvestBlock(pos);
    }

    /** Breaking a block: BreakEvent, removal by the player, then the drops (harvestBlock) when the player can harvest it. */
    public boolean tryHarvestBlock(BlockPos pos) {
        World world = world();
        BlockState state = world.getBlockState(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        TileEntity tile = world.getTileEntity(pos);
        Block block = state.getBlock();
        ItemStack held = player.func_184614_ca();
        ItemStack heldCopy = held.func_77946_l();
        boolean canHarvest = block.canHarvestBlock(state, world, pos, player);
        if (!held.func_190926_b()) held.func_77973_b().onBlockDestroyed(held, world, state, pos, player);
        // The game passes world.getFluidState(pos), then calls onPlayerDestroy when removed; this
        // stub passes null and skips it.
        boolean removed = block.removedByPlayer(state, world, pos, player, canHarvest, null);
        if (removed && canHarvest && !player.func_184812_l_()) block.harvestBlock(world, player, pos, state, tile, heldCopy);
        return removed;
    }

    /** Right click on a block: the item's onItemUseFirst, then the block's onBlockActivated, then the item's onItemUse. */
    public ActionResultType processRightClickBlock(Hand hand, BlockPos pos, Direction face) {
        World world = world();
        ItemStack stack = player.func_184586_b(hand);
        BlockRayTraceResult hit = new BlockRayTraceResult(new Vec3d(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5), face, pos, false);
        ItemUseContext context = new ItemUseContext(player, hand, hit);
        // The game posts Forge's RightClickBlock event before this; this stub posts none.
        if (!stack.func_190926_b()) {
            ActionResultType first = stack.func_77973_b().onItemUseFirst(stack, context);
            if (first != ActionResultType.PASS) return first;
        }
        BlockState state = world.getBlockState(pos);
        boolean skipBlock = player.func_70093_af() && !(bypassesSneak(player.func_184614_ca(), pos) && bypassesSneak(player.func_184592_cb(), pos));
        if (!skipBlock && state.getBlock().onBlockActivated(state, world, pos, player, hand, hit)) return ActionResultType.SUCCESS;
        if (stack.func_190926_b()) return ActionResultType.PASS;
        return stack.func_77973_b().onItemUse(context);
    }

    /** Forge's ItemStack.doesSneakBypassUse: an empty hand, or an item that lets the sneaking click through. */
    private boolean bypassesSneak(ItemStack stack, BlockPos pos) {
        return stack.func_190926_b() || stack.func_77973_b().doesSneakBypassUse(stack, world(), pos, player);
    }

    /** Right click in the air with an item. */
    public ActionResultType processRightClick(Hand hand) {
        if (player.func_184586_b(hand).func_190926_b()) return ActionResultType.PASS;
        return useItem(player, world(), hand);
    }

    /** Using the held item, on either side: Forge's RightClickItem, then the item's onItemRightClick; its result replaces
     *  the held stack. */
    public static ActionResultType useItem(PlayerEntity player, World world, Hand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // The game returns PASS first while the item is on cooldown; no such check here.
        ActionResult<ItemStack> result = player.func_184586_b(hand).func_77973_b().onItemRightClick(world, player, hand);
        player.func_184611_a(hand, result.func_188398_b());
        return result.func_188397_a();
    }
}
