/*
 * Sends the item value map from server to client. encode writes a count, then name and value
 * pairs. decode reads them back, and the client handler passes the map to ItemValues.setValues.
 */
package com.teltavel.rsmc.packets

import com.teltavel.rsmc.item.data.value.ItemValues
import net.minecraft.item.Item
import net.minecraft.network.PacketBuffer
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

/** Server to client: the item value table */
class CVMessage(val values: Map<Item, Int>) {
    companion object : GenericPacketHandler<CVMessage>() {
        override val messageClass: Class<CVMessage> = CVMessage::class.java

        override fun encode(packet: CVMessage, buffer: PacketBuffer) {
            // The count comes first, so decode knows how many pairs follow.
            buffer.writeInt(packet.values.size)
            packet.values.forEach { (item, value) ->
                buffer.func_180714_a(item.registryName.toString())
                buffer.writeInt(value)
            }
        }

        override fun decode(buffer: PacketBuffer): CVMessage {
            val values = HashMap<Item, Int>()
            repeat(buffer.readInt()) {
                val item = ForgeRegistries.ITEMS.getValue(ResourceLocation(buffer.readStringSafe()))
                val value = buffer.readInt()
                // Names unknown to the client registry are dropped. Their value is still read, so
                // the rest of the buffer stays aligned.
                if (item != null) values[item] = value
            }
            return CVMessage(values)
        }

        override fun handleClient(packet: CVMessage) {
            ItemValues.setValues(packet.values)
        }
    }
}
