/*
 * Asks the server to run a banking action named by its key. The client writes the action's key,
 * and the server resolves it through Banking.actions and passes it, with the sending player, to
 * depositItems on that player's bank data.
 */
package com.teltavel.rsmc.packets.bank

import com.teltavel.rsmc.container.bank.Banking
import com.teltavel.rsmc.container.bank.action.BankingAction
import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.readStringSafe
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class UseBankAction(private val action: BankingAction) {

	companion object : GenericPacketHandler<UseBankAction>() {

        override val messageClass: Class<UseBankAction> = UseBankAction::class.java

		override fun encode(packet: UseBankAction, buffer: PacketBuffer) {
			buffer.func_180714_a(packet.action.key)
		}

		override fun decode(buffer: PacketBuffer) =
			UseBankAction(Banking.actions[buffer.readStringSafe()])

		override fun handleServer(packet: UseBankAction, player: ServerPlayerEntity?) {
			// Packets with no sending player are ignored.
			if (player == null) return
			player.getRsmc().bank.depositItems(player, packet.action)
		}
	}
}
