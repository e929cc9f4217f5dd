/*
 * Base for each packet's codec and handlers; RSMCPacketHandler binds them to the channel.
 */
package com.teltavel.rsmc.packets

import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.network.PacketBuffer
import net.minecraftforge.fml.network.NetworkDirection
import net.minecraftforge.fml.network.NetworkEvent
import java.util.function.Supplier

/** Codec and handlers of one packet type; the companion objects of the packet classes extend it */
abstract class GenericPacketHandler<T> {
    abstract val messageClass: Class<T>

    abstract fun encode(packet: T, buffer: PacketBuffer)

    abstract fun decode(buffer: PacketBuffer): T

    open fun handleClient(packet: T) {}

    open fun handleServer(packet: T, player: ServerPlayerEntity?) {}

    fun handle(packet: T, context: Supplier<NetworkEvent.Context>) {
        val ctx = context.get()
        // The handler runs later on the game thread. The direction picks the client or server
        // handler, and only the server side gets the sender, which may be null.
        ctx.enqueueWork {
            if (ctx.direction == NetworkDirection.PLAY_TO_CLIENT) handleClient(packet) else handleServer(packet, ctx.sender)
        }
        // Marked handled at once, before the queued work runs.
        ctx.packetHandled = true
    }
}
