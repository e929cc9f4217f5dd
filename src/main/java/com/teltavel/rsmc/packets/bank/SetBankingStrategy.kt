/*
 * Sends a banking strategy to the server by its key and stores it as currentStrategy in the bank
 * data from the player's getRsmc. The key is written with func_180714_a, read back with
 * readStringSafe, then resolved through Banking.strategies.
 */
package com.teltavel.rsmc.packets.bank

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.strategy.BankingStrategy
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class SetBankingStrategy(private val strategy: BankingStrategy) {
	companion object : GenericPacketHandler<SetBankingStrategy>() {

        override val messageClass: Class<SetBankingStrategy> = SetBankingStrategy::class.java

		override fun encode(packet: SetBankingStrategy, buffer: PacketBuffer) {
			buffer.func_180714_a(packet.strategy.key)
		}

		override fun decode(buffer: PacketBuffer) =
			SetBankingStrategy(Banking.strategies[buffer.readStringSafe()])

		override fun handleServer(packet: SetBankingStrategy, player: ServerPlayerEntity?) {
			// Without a sending player there is no bank data to change, so nothing happens.
			if (player == null) return
			player.getRsmc().bank.currentStrategy = packet.strategy
		}
	}
}
