package com.teltavel.rsmc

import com.mojang.authlib.GameProfile
import java.io.File
import java.nio.file.Files
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.player.ClientPlayerEntity
import net.minecraft.command.CommandSource
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.server.MinecraftServer
import net.minecraft.server.management.PlayerInteractionManager
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.ModLoader
import net.minecraftforge.fml.loading.FMLPaths

/**
 * Plays the host for tests, as the host example does: the mod is loaded once through FML's steps and one integrated
 * server runs in a temporary game directory; players log in with their client copy as this JVM's client.
 */
object TestHost {
    val gameDir: File = Files.createTempDirectory("rsmc-test").toFile().also { it.deleteOnExit() }

    /**
     * Started on first use and shared by every test. The property and the game directory must be
     * set before the mod loads.
     */
    val server: MinecraftServer by lazy {
        // no download index outside this machine: a missing local file
        System.setProperty("rsmc.downloads.url", File(gameDir, "downloads.json").toURI().toString())
        // Must come before loadMod, so the config and saves land in the temporary directory.
        FMLPaths.setGameDir(gameDir.toPath())
        ModLoader.loadMod(RSMC::class.java, Dist.CLIENT)
        MinecraftServer(File(gameDir, "saves/world")).also { it.startServer() }
    }

    val world: ServerWorld get() = server.func_71218_a(DimensionType.field_223227_a_)

    /** The client copy of the player who logged in last. */
    val client: ClientPlayerEntity get() = Minecraft.getInstance().player

    /**
     * Counts the default names, so each call without a name gets a new player.
     */
    private var players = 0
    /**
     * Grows by 32 on each freshPos call, so spots from different calls never overlap.
     */
    private var nextX = 0

    /** A new player (an operator unless [op] is false) logged in; its client copy becomes the client. */
    fun player(name: String = "Tester${++players}", op: Boolean = true): ServerPlayerEntity {
        // The UUID is derived from the name, so the same name always gives the same profile.
        val profile = GameProfile(UUID.nameUUIDFromBytes(name.toByteArray()), name)
        // Made an operator before logging in.
        if (op) server.func_184103_al().addOp(profile)
        Minecraft.getInstance().joinWorld(profile)
        return server.func_184103_al().login(profile)
    }

    /** Runs a chat command as the player; the source holds the feedback and the result. */
    fun command(player: ServerPlayerEntity, line: String): CommandSource = server.runCommand(player, line)

    /**
     * Ticks the shared server, which advances the blocks of every test.
     */
    fun tick(times: Int = 1) = repeat(times) { server.tick() }

    /** Breaking and using blocks and items the way the server handles a player's clicks. */
    fun interact(player: ServerPlayerEntity) = PlayerInteractionManager(player)

    /** A spot of the overworld that no other test uses. */
    fun freshPos(): BlockPos = BlockPos(nextX.also { nextX += 32 }, 64, 0)
}
