// Stand-in for Minecraft 1.14.4 net.minecraft.client.entity.player.ClientPlayerEntity (only what RSMC uses).
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.world.ClientWorld;

/** The client's copy of the local player. */
public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public ClientPlayerEntity(ClientWorld world, GameProfile profile) {
        super(world, profile);
    }
}
