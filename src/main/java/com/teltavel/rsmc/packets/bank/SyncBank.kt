/*
 * Copies a server player's bank to their client as one NBT tag. send serializes the bank and
 * targets only that player. The client deserializes it into its own bank.
 */
package com.teltavel.rsmc.packets.bank

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.PacketDistributor

/** Server to client: the player's whole bank, for the client's copy (at login, respawn and when the bank opens) */
class SyncBank(val tag: CompoundNBT) {
    companion object : GenericPacketHandler<SyncBank>() {
        override val messageClass: Class<SyncBank> = SyncBank::class.java

        override fun encode(packet: SyncBank, buffer: PacketBuffer) {
            buffer.writeCompoundTag(packet.tag)
        }

        /**
         * !! throws if the buffer holds no tag.
         */
        override fun decode(buffer: PacketBuffer) = SyncBank(buffer.readCompoundTag()!!)

        override fun handleClient(packet: SyncBank) {
            // Skipped without error when the client has no player or no mod data.
            Minecraft.getInstance().player?.rsmc?.bank?.deserializeNBT(packet.tag)
        }

        /**
         * Only this player's client receives it.
         */
        fun send(player: ServerPlayerEntity) =
            RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SyncBank(player.rsmc.bank.serializeNBT()))
    }
}
