/*
 * Registers an operator-only command that reloads plugins on the server and then pushes the
 * refreshed state to clients. Loading runs first, so the loader's update packet and the CVMessage
 * built from ItemValues carry the newly loaded data. The sender then gets a confirmation text.
 */
package com.teltavel.rsmc.command

import com.teltavel.rsmc.item.data.value.ItemValues
import com.teltavel.rsmc.packets.CVMessage
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.plugins.RSMCPluginLoader
import com.teltavel.rsmc.plugins.RSMCPluginManager
import com.mojang.brigadier.Command
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.command.CommandSource
import net.minecraft.command.Commands
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.fml.network.PacketDistributor

object CommandReloadPlugins : RSMCCommand {
    override fun register(dispatcher: CommandDispatcher<CommandSource>) {
        val command = Commands.func_197057_a("rsmcreload")
            .requires(OperatorsOnly)
            .executes { reloadPlugins(it.source) }
        dispatcher.register(command)
    }

    internal fun reloadPlugins(source: CommandSource): Int {
        RSMCPluginManager.load(source.func_197028_i())
        // Both packets go to every connected player, not only the sender.
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), RSMCPluginLoader.updatePacket)
        RSMCPacketHandler.send(PacketDistributor.ALL.noArg(), CVMessage(ItemValues.getItemValues()))
        source.func_197030_a(StringTextComponent("RSMC plugins reloaded"), false)
        return Command.SINGLE_SUCCESS
    }
}
