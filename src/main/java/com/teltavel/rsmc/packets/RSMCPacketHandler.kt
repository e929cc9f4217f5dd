/*
 * Owns the mod's single SimpleChannel. register gives each packet handler a fixed index, and send
 * and sendToServer put messages on the channel. register must run before any message is sent,
 * since only registered message classes can be encoded.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.RSMC_MOD_ID
import com.teltavel.rsmc.block.tileentity.TileEntitySyncMessage
import com.teltavel.rsmc.packets.bank.BankSearchIndex
import com.teltavel.rsmc.packets.bank.SetBankingMode
import com.teltavel.rsmc.packets.bank.SetBankingStrategy
import com.teltavel.rsmc.packets.bank.SyncBank
import com.teltavel.rsmc.packets.bank.UseBankAction
import com.teltavel.rsmc.packets.equipment.CycleFightingStyle
import com.teltavel.rsmc.packets.equipment.EquipmentMessage
import com.teltavel.rsmc.packets.equipment.OpenEquipment
import net.minecraft.util.ResourceLocation
import net.minecraftforge.fml.network.NetworkRegistry
import net.minecraftforge.fml.network.PacketDistributor
import net.minecraftforge.fml.network.simple.SimpleChannel

/** The mod's network channel `rsmc:main` */
object RSMCPacketHandler {
    private const val PROTOCOL_VERSION = "1"

    /**
     * Client and server each accept the other only when both report version "1"; any mismatch
     * refuses the connection.
     */
    private val channel: SimpleChannel = NetworkRegistry.newSimpleChannel(
        ResourceLocation(RSMC_MOD_ID, "main"), { PROTOCOL_VERSION }, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals
    )

    /** Registers every packet of the mod; called at common setup */
    fun register() {
        // These indices identify packets on the wire and must match on both sides. Reordering or
        // reusing one makes the two sides decode the wrong packet.
        register(0, BankSearchIndex)
        register(1, SetBankingMode)
        register(2, SetBankingStrategy)
        register(3, UseBankAction)
        register(4, RSMCPluginMessage)
        register(5, CVMessage)
        register(6, SetLevelMessage)
        register(7, TileEntitySyncMessage)
        register(8, SyncBank)
        register(9, OpenEquipment)
        register(10, CycleFightingStyle)
        register(11, EquipmentMessage)
    }

    /**
     * The handler's encode, decode and handle are bound as method references for its message
     * class.
     */
    private fun <T> register(index: Int, handler: GenericPacketHandler<T>) {
        channel.registerMessage(index, handler.messageClass, handler::encode, handler::decode, handler::handle)
    }

    /**
     * message must be an instance of a registered message class.
     */
    fun send(target: PacketDistributor.PacketTarget, message: Any) {
        channel.send(target, message)
    }

    fun sendToServer(message: Any) {
        channel.sendToServer(message)
    }
}
