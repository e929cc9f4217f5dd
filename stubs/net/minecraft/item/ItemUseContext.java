// Stand-in for Minecraft 1.14.4 net.minecraft.item.ItemUseContext (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import org.jetbrains.annotations.Nullable;

/** A use of a held stack on a block face. */
public class ItemUseContext {
    protected final World world;
    @Nullable
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final ItemStack item;
    protected final BlockRayTraceResult rayTrace;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTrace) {
        this(player.world, player, hand, player.getHeldItem(hand), rayTrace);
    }

    protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult rayTrace) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.item = item;
        this.rayTrace = rayTrace;
    }

    /** getPos: the clicked block */
    public BlockPos func_195995_a() {
        return rayTrace.getPos();
    }

    public BlockPos getPos() {
        return func_195995_a();
    }

    /** getFace: the clicked face */
    public Direction func_196000_l() {
        return rayTrace.getFace();
    }

    public Direction getFace() {
        return func_196000_l();
    }

    /** getItem */
    public ItemStack func_195996_i() {
        return item;
    }

    public ItemStack getItem() {
        return func_195996_i();
    }

    /** getPlayer */
    @Nullable
    public PlayerEntity func_195999_j() {
        return player;
    }

    @Nullable
    public PlayerEntity getPlayer() {
        return func_195999_j();
    }

    /** getWorld */
    public World func_195991_k() {
        return world;
    }

    public World getWorld() {
        return func_195991_k();
    }

    /** getPlacementHorizontalFacing: the player's horizontal facing (NORTH without a player). */
    public Direction func_195992_f() {
        return player == null ? Direction.NORTH : player.getHorizontalFacing();
    }

    public Direction getPlacementHorizontalFacing() {
        return func_195992_f();
    }
}
