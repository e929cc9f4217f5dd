/*
 * Network message that carries a block position and an NBT tag from server to client. The
 * companion is its packet handler: encode writes the position and then the tag, decode reads them
 * in that order, and the client handler applies the tag to the tile entity at that position. send
 * builds the message from a tile's update tag and sends it to each player of the tile's world.
 */
package com.teltavel.rsmc.block.tileentity

import com.teltavel.rsmc.packets.GenericPacketHandler
import com.teltavel.rsmc.packets.RSMCPacketHandler
import net.minecraft.client.Minecraft
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.PacketBuffer
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraftforge.fml.network.PacketDistributor

/** Server to client: the state of a tile entity, for the client's copy of it */
class TileEntitySyncMessage(val pos: BlockPos, val tag: CompoundNBT) {
    companion object : GenericPacketHandler<TileEntitySyncMessage>() {
        override val messageClass: Class<TileEntitySyncMessage> = TileEntitySyncMessage::class.java

        override fun encode(packet: TileEntitySyncMessage, buffer: PacketBuffer) {
            buffer.writeBlockPos(packet.pos)
            buffer.writeCompoundTag(packet.tag)
        }

        /**
         * The read order must match encode. A missing tag fails at the !! assertion.
         */
        override fun decode(buffer: PacketBuffer) = TileEntitySyncMessage(buffer.readBlockPos(), buffer.readCompoundTag()!!)

        override fun handleClient(packet: TileEntitySyncMessage) {
            // Does nothing when no client world is loaded or no tile entity stands at the
            // position.
            Minecraft.getInstance().world?.getTileEntity(packet.pos)?.handleUpdateTag(packet.tag)
        }

        /** Sends the server's state of [tile] (its update tag) to the players of its world */
        fun send(tile: TileEntity) {
            // Returns on the client or when the tile has no world, so only the server sends.
            val world = tile.world?.takeUnless { it.isRemote } ?: return
            val message = TileEntitySyncMessage(tile.pos, tile.updateTag)
            // One message object is sent to each player separately. The cast relies on every
            // player of a server world being a ServerPlayerEntity.
            world.players.forEach { RSMCPacketHandler.send(PacketDistributor.PLAYER.with { it as ServerPlayerEntity }, message) }
        }
    }
}
