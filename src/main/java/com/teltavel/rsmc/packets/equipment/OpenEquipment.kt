/*
 * Empty client-to-server request that opens the equipment container for the player who sent it.
 */
package com.teltavel.rsmc.packets.equipment

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkHooks

/** Client to server: open the equipment window */
class OpenEquipment {
    companion object : GenericPacketHandler<OpenEquipment>() {
        override val messageClass: Class<OpenEquipment> = OpenEquipment::class.java

        /**
         * No payload; the packet type alone carries the request.
         */
        override fun encode(packet: OpenEquipment, buffer: PacketBuffer) {}

        override fun decode(buffer: PacketBuffer) = OpenEquipment()

        override fun handleServer(packet: OpenEquipment, player: ServerPlayerEntity?) {
            if (player == null) return
            // NetworkHooks opens the container on the server and tells the client to show the
            // matching screen.
            NetworkHooks.openGui(player, ContainerEquipment)
        }
    }
}
