/*
 * Tells the server which bank page index the client has selected. The int is written and read back
 * unchanged, and the server stores it as currentPageIndex on the open ContainerBank's
 * bankInventory.
 */
package com.teltavel.rsmc.packets.bank

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.packets.GenericPacketHandler
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer

class BankSearchIndex(private val index: Int) {
	companion object : GenericPacketHandler<BankSearchIndex>() {

        override val messageClass: Class<BankSearchIndex> = BankSearchIndex::class.java

		override fun encode(packet: BankSearchIndex, buffer: PacketBuffer) {
			buffer.writeInt(packet.index)
		}

		override fun decode(buffer: PacketBuffer): BankSearchIndex {
			val index = buffer.readInt()
			return BankSearchIndex(index)
		}

		override fun handleServer(packet: BankSearchIndex, player: ServerPlayerEntity?) {
			if (player == null) return
			// If field_71070_bA is not a ContainerBank, the cast yields null and the safe calls
			// turn the packet into a no-op.
			val container = player.field_71070_bA as? ContainerBank
			container?.bankInventory?.currentPageIndex = packet.index
		}
	}
}
