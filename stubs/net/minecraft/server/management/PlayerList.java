// Stand-in for Minecraft 1.14.4 net.minecraft.server.management.PlayerList (only what RSMC uses).
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.RemoteClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private final Set<UUID> ops = new HashSet<>();
    /** The saved data of players who logged out (the world's playerdata). */
    private final Map<UUID, CompoundNBT> playerData = new HashMap<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    public List<ServerPlayerEntity> getPlayers() {
        return players;
    }

    public ServerPlayerEntity getPlayerByUUID(UUID id) {
        for (ServerPlayerEntity player : players) if (player.getUniqueID().equals(id)) return player;
        return null;
    }

    public ServerPlayerEntity getPlayerByUsername(String name) {
        for (ServerPlayerEntity player : players) if (player.getGameProfile().getName().equalsIgnoreCase(name)) return player;
        return null;
    }

    public void addOp(GameProfile profile) {
        ops.add(profile.getId());
    }

    /** Operators have level 4, everyone else 0. */
    public int getPermissionLevel(ServerPlayerEntity player) {
        return ops.contains(player.getUniqueID()) ? 4 : 0;
    }

    /**
     * A player logs in: its saved data is read, it joins its world and the list, it and the world's players track each
     * other, then PlayerLoggedInEvent is posted.
     */
    public ServerPlayerEntity login(GameProfile profile) {
        ServerWorld world = server.func_71218_a(DimensionType.field_223227_a_);
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, profile);
        if (playerData.containsKey(profile.getId())) player.read(playerData.get(profile.getId()));
        players.add(player);
        world.addEntity(player);
        for (PlayerEntity other : world.getPlayers()) {
            if (other == player) continue;
            track(player, other);
            track((ServerPlayerEntity) other, player);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** A player logs out: its data is saved, and it leaves its world and the list. */
    public void logout(ServerPlayerEntity player) {
        playerData.put(player.getUniqueID(), player.writeWithoutTypeId(new CompoundNBT()));
        player.field_70170_p.removeEntity(player);
        players.remove(player);
    }

    /**
     * Respawn: a new player entity replaces the old one (PlayerEvent.Clone lets mods copy their data); the client playing
     * it gets a new client copy too, then PlayerRespawnEvent is posted.
     */
    public ServerPlayerEntity recreatePlayerEntity(ServerPlayerEntity old, DimensionType dimension, boolean conqueredEnd) {
        ServerWorld world = server.func_71218_a(dimension);
        ServerPlayerEntity player = new ServerPlayerEntity(server, world, old.getGameProfile());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !conqueredEnd));
        old.field_70170_p.removeEntity(old);
        players.set(players.indexOf(old), player);
        world.addEntity(player);
        if (Minecraft.getInstance().plays(player)) Minecraft.getInstance().joinWorld(player.getGameProfile());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** The tracker's client (if it is this JVM's) spawns its copy of the target wearing the target's items; StartTracking follows. */
    private static void track(ServerPlayerEntity tracker, PlayerEntity target) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.plays(tracker)) {
            RemoteClientPlayerEntity copy = new RemoteClientPlayerEntity(mc.world, target.getGameProfile());
            for (EquipmentSlotType slot : EquipmentSlotType.values()) copy.setItemStackToSlot(slot, target.func_184582_a(slot).copy());
            mc.world.addEntity(copy);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(tracker, target));
    }
}
