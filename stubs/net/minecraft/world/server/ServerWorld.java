// Stand-in for Minecraft 1.14.4 net.minecraft.world.server.ServerWorld (only what RSMC uses): a World with isRemote false.
package net.minecraft.world.server;

import java.io.File;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.storage.SaveHandler;

public class ServerWorld extends World {
    private final MinecraftServer server;
    private final SaveHandler saveHandler;

    /** saveDir: the save's root directory (the same for every dimension). */
    public ServerWorld(MinecraftServer server, DimensionType dimensionType, File saveDir) {
        super(dimensionType, false);
        this.server = server;
        this.saveHandler = new SaveHandler(saveDir);
        // as the game's chunk provider, built from the dimension's generator: its biome provider gives the biome
        ChunkGenerator<?> generator = dimension.createChunkGenerator();
        if (generator != null) setBiome(generator.getBiomeProvider().getBiome(0, 0));
    }

    /** addEntity; as the entity tracker does, the client playing a player of this world gets the spawn packet. */
    @Override
    @SuppressWarnings("unchecked")
    public boolean func_217376_c(Entity entity) {
        if (getPlayers().stream().anyMatch(Minecraft.getInstance()::plays))
            ((IPacket<ClientWorld>) entity.createSpawnPacket()).processPacket(Minecraft.getInstance().world);
        return super.func_217376_c(entity);
    }

    @Override
    public MinecraftServer getServer() { return server; }
    public SaveHandler getSaveHandler() { return func_217485_w(); }
    public SaveHandler func_217485_w() { return saveHandler; }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayerEntity> getPlayers() { return (List<ServerPlayerEntity>) super.getPlayers(); }
}
