/*
 * Carries a collection of RSMCPlugin entries as one packet; on the client, the decoded list
 * replaces the loader's plugins through RSMCPluginLoader.setPlugins. On the wire it is an int
 * count followed by one byte array per plugin.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.plugins.RSMCPlugin
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import net.minecraft.network.PacketBuffer

class RSMCPluginMessage(val content: Collection<RSMCPlugin>) {
	companion object : GenericPacketHandler<RSMCPluginMessage>() {
		override val messageClass: Class<RSMCPluginMessage> = RSMCPluginMessage::class.java

		override fun encode(packet: RSMCPluginMessage, buffer: PacketBuffer) {
			// The count is written first so that decode knows how many byte arrays to read back
			// with func_179251_a, in the same order they were written.
			buffer.writeInt(packet.content.size)
			packet.content.forEach {
				buffer.func_179250_a(it.toByteArray())
			}
		}

		override fun decode(buffer: PacketBuffer): RSMCPluginMessage {
			val size = buffer.readInt()
			val content = ArrayList<RSMCPlugin>(size)
			for (i in 0 until size) {
				val plugin = RSMCPlugin.fromByteArray(buffer.func_179251_a())
				content.add(plugin)
			}
			return RSMCPluginMessage(content)
		}

		override fun handleClient(packet: RSMCPluginMessage) {
			RSMCPluginLoader.setPlugins(packet.content)
		}
	}
}
