/*
 * Attaches the data to living entities, copies it onto the new player object on clone, and keeps
 * clients in step. Login sends the plugin update and the item values, then the same own-data sync
 * that respawn and dimension change send: every skill level, the bank and the equipment. When a
 * player starts tracking a living entity, that entity's equipment goes to that player alone.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.RSMC_MOD_ID
import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.bank.SyncBank
import com.teltavel.rsmc.packets.equipment.EquipmentMessage
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.ResourceLocation
import net.minecraftforge.event.AttachCapabilitiesEvent
import net.minecraftforge.event.entity.player.PlayerEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.network.PacketDistributor

/** Forge-bus handlers: attach the data, carry it over on respawn, sync the client's new copy of the player (levels, bank, equipment) on login, respawn and dimension change, and plugins and values on login */
object RSMCDataEvents {
    private val KEY = ResourceLocation(RSMC_MOD_ID, "data")

    @SubscribeEvent
    fun attachCapabilities(event: AttachCapabilitiesEvent<Entity>) {
        // Entities that are not living get no capability.
        val entity = event.getObject() as? LivingEntity ?: return
        event.addCapability(KEY, RSMCDataProvider(entity))
    }

    @SubscribeEvent
    fun clone(event: PlayerEvent.Clone) {
        // Copies by a save-and-load round trip, so the new player's data is rebuilt through the
        // same read path used on load.
        event.player.rsmc.deserializeNBT(event.original.rsmc.serializeNBT())
    }

    @SubscribeEvent
    fun loggedIn(event: PlayerEvent.PlayerLoggedInEvent) {
        // Only server players get packets; for anything else nothing is sent.
        val player = event.player as? ServerPlayerEntity ?: return
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, RSMCPluginLoader.updatePacket)
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, CVMessage(ItemValues.getItemValues()))
        sendOwnData(event)
    }

    @SubscribeEvent
    fun respawn(event: PlayerEvent.PlayerRespawnEvent) = sendOwnData(event)

    @SubscribeEvent
    fun changedDimension(event: PlayerEvent.PlayerChangedDimensionEvent) = sendOwnData(event)

    private fun sendOwnData(event: PlayerEvent) {
        val player = event.player as ServerPlayerEntity
        player.rsmc.skills.all.forEach { it.sendLevel(player) }
        SyncBank.send(player)
        EquipmentMessage.send(player)
    }

    @SubscribeEvent
    fun startTracking(event: PlayerEvent.StartTracking) {
        val target = event.target as? LivingEntity ?: return
        // Sends the target's equipment only to the player who began tracking it.
        EquipmentMessage.send(target, PacketDistributor.PLAYER.with { event.player as ServerPlayerEntity })
    }
}
