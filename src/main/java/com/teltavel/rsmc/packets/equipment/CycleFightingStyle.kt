/*
 * The client asks the server to step its fighting style. The server applies the step and sends the
 * updated equipment back out.
 */
package com.teltavel.rsmc.packets.equipment

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

/** Client to server: step the fighting style [direction] places through the list */
class CycleFightingStyle(private val direction: Int) {
    companion object : GenericPacketHandler<CycleFightingStyle>() {
        override val messageClass: Class<CycleFightingStyle> = CycleFightingStyle::class.java

        override fun encode(packet: CycleFightingStyle, buffer: PacketBuffer) {
            buffer.writeInt(packet.direction)
        }

        override fun decode(buffer: PacketBuffer) = CycleFightingStyle(buffer.readInt())

        override fun handleServer(packet: CycleFightingStyle, player: ServerPlayerEntity?) {
            // With no sender there is no player to act on.
            if (player == null) return
            player.rsmc.equipment.cycleFightingStyle(packet.direction)
            // Uses EquipmentMessage's default target: this player and everyone tracking them.
            EquipmentMessage.send(player)
        }
    }
}
