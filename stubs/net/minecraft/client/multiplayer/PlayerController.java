// Stand-in for Minecraft 1.14.4 net.minecraft.client.multiplayer.PlayerController (only what RSMC uses).
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The client's side of the player's clicks. */
public class PlayerController {
    /** Right click with an item: the server uses it (the try-use-item packet), then the client does: Forge's
     *  RightClickItem, then the item's onItemRightClick, whose result replaces the held stack. */
    public ActionResultType processRightClick(PlayerEntity player, World world, Hand hand) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayerEntity onServer = server == null ? null : server.func_184103_al().getPlayerByUUID(player.getUniqueID());
        if (onServer != null) new PlayerInteractionManager(onServer).processRightClick(hand);
        ActionResultType cancelled = ForgeHooks.onItemRightClick(player, hand);
        if (cancelled != null) return cancelled;
        ActionResult<ItemStack> result = player.getHeldItem(hand).getItem().onItemRightClick(world, player, hand);
        player.setHeldItem(hand, result.getResult());
        return result.getType();
    }
}
