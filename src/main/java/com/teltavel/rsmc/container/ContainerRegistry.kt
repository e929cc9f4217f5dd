/*
 * Registry of the mod's container types. Each type is created with preRegister and handed over
 * through onRegister when the registry event fires. Each factory builds the container on the
 * client from the player inventory when a window opens. The crafting type also reads the table's
 * position from the extra data sent with the open request.
 */
package com.teltavel.rsmc.container

import com.teltavel.rsmc.block.tileentity.TileEntityArtisanTable
import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.Library

import net.minecraft.inventory.container.ContainerType
import net.minecraftforge.common.extensions.IForgeContainerType
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ContainerRegistry : Library<ContainerType<*>>() {
    /**
     * Forwards the container registry event to the library's registration.
     */
    @SubscribeEvent
    fun onRegisterContainers(event: RegistryEvent.Register<ContainerType<*>>) {
        onRegister(event)
    }

    // The client copy of the bank is refreshed by SyncBank, sent before the bank opens
    val bank: ContainerType<ContainerBank> = preRegister(IForgeContainerType.create { windowId, inv, _ ->
        ContainerBank(windowId, inv, inv.field_70458_d.rsmc.bank)
    }, "bank")

    /**
     * Equipment needs no extra data, so the buffer is ignored.
     */
    val equipment: ContainerType<ContainerEquipment> = preRegister(IForgeContainerType.create { windowId, inv, _ ->
        ContainerEquipment(windowId, inv)
    }, "equipment")

    /**
     * Reads the position that BlockUtility's NetworkHooks.openGui call writes. The cast fails if
     * no artisan table stands at that position in the client world.
     */
    val crafting: ContainerType<ContainerArtisanTable> = preRegister(IForgeContainerType.create { windowId, inv, data ->
        val table = inv.field_70458_d.field_70170_p.func_175625_s(data.readBlockPos()) as TileEntityArtisanTable
        ContainerArtisanTable(windowId, inv, table)
    }, "crafting")
}
