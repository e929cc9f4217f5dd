// Stand-in for Minecraft 1.14.4 net.minecraft.server.MinecraftServer (only what RSMC uses): the integrated server,
// holding its worlds, players and commands in memory.
package net.minecraft.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.RegisterDimensionsEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class MinecraftServer {
    private final File worldDir;
    private final Map<DimensionType, ServerWorld> worlds = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commandManager = new Commands();

    public MinecraftServer(File worldDir) {
        this.worldDir = worldDir;
    }

    /** Lets mods register dimension types, makes the overworld, becomes the current server and lets mods register
     *  commands (FMLServerStartingEvent). */
    public void startServer() {
        MinecraftForge.EVENT_BUS.post(new RegisterDimensionsEvent());
        ServerLifecycleHooks.setCurrentServer(this);
        func_71218_a(DimensionType.field_223227_a_);
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
    }

    public File getWorldDir() {
        return worldDir;
    }

    /** The world of a dimension, made on first use (as a dimension is loaded). */
    public ServerWorld func_71218_a(DimensionType type) {
        return worlds.computeIfAbsent(type, t -> new ServerWorld(this, t, t == DimensionType.field_223227_a_ ? worldDir : new File(worldDir, t.getDirectory())));
    }

    public Iterable<ServerWorld> getWorlds() {
        return worlds.values();
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public Commands func_195571_aL() {
        return commandManager;
    }

    /** One game tick of every loaded world; then each player's open window sends its changed slots (ServerPlayerEntity.tick). */
    public void tick() {
        for (ServerWorld world : worlds.values().toArray(new ServerWorld[0])) world.tick();
        for (ServerPlayerEntity player : playerList.getPlayers()) player.field_71070_bA.detectAndSendChanges();
    }

    /** Runs a chat command typed by a player; feedback and errors are recorded on the returned source. */
    public CommandSource runCommand(ServerPlayerEntity player, String line) {
        CommandSource source = new CommandSource(this, player, playerList.getPermissionLevel(player));
        source.result = commandManager.func_197059_a(source, line);
        return source;
    }
}
