package com.teltavel.rsmc.packets.equipment

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import java.util.UUID
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

/** Server to client: the equipment (slots and fighting style) of a player, for the client's copy of that player */
class EquipmentMessage(val id: UUID, val tag: CompoundNBT) {
    companion object : GenericPacketHandler<EquipmentMessage>() {
        override val messageClass: Class<EquipmentMessage> = EquipmentMessage::class.java

        override fun encode(packet: EquipmentMessage, buffer: PacketBuffer) {
            buffer.writeLong(packet.id.mostSignificantBits)
            buffer.writeLong(packet.id.leastSignificantBits)
            buffer.writeCompoundTag(packet.tag)
        }

        override fun decode(buffer: PacketBuffer) = EquipmentMessage(UUID(buffer.readLong(), buffer.readLong()), buffer.readCompoundTag()!!)

        override fun handleClient(packet: EquipmentMessage) {
            val player = Minecraft.getInstance().world?.players?.firstOrNull { it.uniqueID == packet.id } ?: return
            player.rsmc.equipment.readFromNBT(packet.tag)
        }

        /** Sends the server's equipment of [entity] to the target: by default its own client and the players tracking it */
        fun send(entity: LivingEntity, target: PacketDistributor.PacketTarget = PacketDistributor.TRACKING_ENTITY_AND_SELF.with { entity }) {
            if (entity.field_70170_p.field_72995_K) return
            val tag = CompoundNBT()
            entity.rsmc.equipment.writeToNBT(tag)
            RSMCPacketHandler.send(target, EquipmentMessage(entity.uniqueID, tag))
        }
    }
}
