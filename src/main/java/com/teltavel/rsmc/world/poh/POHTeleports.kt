/*
 * Moves server-side players into the house dimension and back to the overworld. Entering stores
 * the player's coordinates in persistent data and sets a teleporter block under the arrival point
 * when that block is air; leaving reads the stored coordinates, or uses the arrival point in the
 * overworld when none are stored.
 */
package com.teltavel.rsmc.world.poh

import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.math.BlockPos
import net.minecraft.world.dimension.DimensionType
import net.minecraft.world.server.ServerWorld

/**
 * Moves players between the overworld and the player-owned house; the house's teleporter stands at the arrival point.
 */
object POHTeleports {
    private const val RETURN_TAG = "rsmc.poh_return"
    /**
     * Players land on the centre of this block, x and z plus 0.5, with the teleporter directly
     * below.
     */
    val arrival = BlockPos(0, 64, 0)

    fun teleportToPOH(player: PlayerEntity) {
        val serverPlayer = player as? ServerPlayerEntity ?: return
        val house = serverPlayer.server.func_71218_a(DimensionLibrary.player_owned_house)
        serverPlayer.persistentData.put(RETURN_TAG, CompoundNBT().apply {
            putDouble("x", player.field_70165_t)
            putDouble("y", player.field_70163_u)
            putDouble("z", player.field_70161_v)
        })
        if (house.isAirBlock(arrival.down())) {
            house.setBlockState(arrival.down(), ItemLibrary.block_poh_teleporter.defaultState, 3)
        }
        serverPlayer.teleport(house, arrival.x + 0.5, arrival.y.toDouble(), arrival.z + 0.5, player.field_70177_z, player.field_70125_A)
    }

    /** Sends the player, or everyone in the player's world, back to where they came from */
    fun kickPlayers(player: PlayerEntity, everyone: Boolean) {
        val world = player.field_70170_p as? ServerWorld ?: return
        val players = if (everyone) world.players.toList() else listOf(player as ServerPlayerEntity)
        players.forEach { sendHome(it) }
    }

    private fun sendHome(player: ServerPlayerEntity) {
        // The stored position is read but not removed, so a later return reuses it until the next
        // entry overwrites it.
        val back = player.persistentData.getCompound(RETURN_TAG)
        val overworld = player.server.func_71218_a(DimensionType.field_223227_a_)
        // A missing tag reads as an empty compound, so a player who never entered lands at the
        // arrival point in the overworld.
        if (back.isEmpty) {
            player.teleport(overworld, arrival.x + 0.5, arrival.y.toDouble(), arrival.z + 0.5, player.field_70177_z, player.field_70125_A)
        } else {
            player.teleport(overworld, back.getDouble("x"), back.getDouble("y"), back.getDouble("z"), player.field_70177_z, player.field_70125_A)
        }
    }
}
