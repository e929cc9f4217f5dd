/*
 * Sends a banking mode from client to server by its key string and sets it as the current mode in
 * the player's bank data. Decoding looks the key up in Banking.modes, so both sides need the same
 * keys registered there.
 */
package com.teltavel.rsmc.packets.bank

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.note.BankingMode
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class SetBankingMode(private val mode: BankingMode) {
	companion object : GenericPacketHandler<SetBankingMode>() {

        override val messageClass: Class<SetBankingMode> = SetBankingMode::class.java

        override fun encode(packet: SetBankingMode, buffer: PacketBuffer) {
            buffer.func_180714_a(packet.mode.key)
        }

        override fun decode(buffer: PacketBuffer) =
            SetBankingMode(Banking.modes[buffer.readStringSafe()])

            override fun handleServer(packet: SetBankingMode, player: ServerPlayerEntity?) {
                // A null sender means there is no player data to update, so the packet is dropped.
                if (player == null) return
                player.getRsmc().bank.currentMode = packet.mode
            }
    }
}
