// Stand-in for Minecraft 1.14.4 net.minecraft.entity.player.ServerPlayerEntity (only what RSMC uses).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    /**
     * Moves the player to the world and position (leaving its old world's entity list). Into another dimension, the
     * client playing it builds a new client copy there, then PlayerChangedDimensionEvent is posted.
     */
    public void teleport(ServerWorld target, double x, double y, double z, float yaw, float pitch) {
        setLocationAndAngles(x, y, z, yaw, pitch);
        if (target == world) return;
        world.removeEntity(this);
        setWorld(target);
        target.addEntity(this);
        if (Minecraft.getInstance().plays(this)) Minecraft.getInstance().joinWorld(getGameProfile(), target.dimension.getType());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
    }
}
