// Stand-in for Minecraft 1.14.4 net.minecraft.client.multiplayer.PlayerController (only what RSMC uses).
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PlayerController {
    /** Right click with an item: the client uses it (Forge's RightClickItem, then the item's onItemRightClick, whose
     *  result replaces the held stack) and sends the try-use-item packet, which the server then handles. */
    public ActionResultType processRightClick(PlayerEntity player, World world, Hand hand) {
        // The server side runs here at once, even if the client threw.
        try {
            return PlayerInteractionManager.useItem(player, world, hand);
        } finally {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            if (server != null) new PlayerInteractionManager(server.func_184103_al().getPlayerByUUID(player.getUniqueID())).processRightClick(hand);
        }
    }
}
