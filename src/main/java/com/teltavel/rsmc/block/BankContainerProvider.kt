/*
 * Supplies the bank menu. Each menu it creates is a ContainerBank over the opening player's rsmc
 * bank, and its title is a TranslationTextComponent keyed by what the bank block's func_149739_a
 * returns. It holds no state, so one shared object serves every player.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.container.bank.ContainerBank
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.library.item.ItemLibrary

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

internal object BankContainerProvider: INamedContainerProvider {
    override fun createMenu(windowId: Int, playerInventory: PlayerInventory, playerEntity: PlayerEntity): Container {
        // The window id is passed through unchanged, and the bank comes from the player, so each
        // player sees their own storage.
        return ContainerBank(windowId, playerInventory, playerEntity.rsmc.bank)
    }

    override fun func_145748_c_(): ITextComponent {
        return TranslationTextComponent(ItemLibrary.block_bank.func_149739_a())
    }
}
