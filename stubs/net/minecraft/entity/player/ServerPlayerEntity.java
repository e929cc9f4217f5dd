// Stand-in for Minecraft 1.14.4 net.minecraft.entity.player.ServerPlayerEntity (only what RSMC uses).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.server = server;
    }

    /** Moves the player to the world and position (leaving its old world's entity list). */
    public void teleport(ServerWorld target, double x, double y, double z, float yaw, float pitch) {
        if (target != world) {
            world.removeEntity(this);
            setWorld(target);
            target.addEntity(this);
        }
        setLocationAndAngles(x, y, z, yaw, pitch);
    }
}
