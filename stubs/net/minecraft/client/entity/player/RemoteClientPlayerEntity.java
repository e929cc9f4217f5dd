// Stand-in for Minecraft 1.14.4 net.minecraft.client.entity.player.RemoteClientPlayerEntity (only what RSMC uses).
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;

/** The client's copy of another player, spawned when the server starts tracking that player for this client. */
public class RemoteClientPlayerEntity extends AbstractClientPlayerEntity {
    public RemoteClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }
}
