package com.teltavel.rsmc.container

import com.teltavel.rsmc.container.inventory.addPlayerSlots
import com.teltavel.rsmc.container.slots.SlotEquipment
import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.rsmc

import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.container.Container
import net.minecraft.inventory.container.INamedContainerProvider
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * The player's equipment: a slot per [EquipmentSlot], over the RSMC equipment or the player's inventory by its index,
 * in two rows of five; below them the player's inventory.
 */
class ContainerEquipment(windowId: Int, playerInventory: PlayerInventory) : Container(ContainerRegistry.equipment, windowId) {

    init {
        val equipment = playerInventory.field_70458_d.rsmc.equipment.inventory
        SLOTS.forEachIndexed { i, slot ->
            val inventory = if (slot.parent == null) equipment else playerInventory
            func_75146_a(SlotEquipment(inventory, slot, 44 + i % 5 * 18, 18 + i / 5 * 18))
        }
        playerInventory.addPlayerSlots(8, 67, ::func_75146_a)
    }

    override fun func_75145_c(player: PlayerEntity): Boolean = true

    // Equipment goes to the player's inventory; the player's items go to the first equipment slot that accepts them.
    override fun func_82846_b(player: PlayerEntity, index: Int): ItemStack {
        val slot = func_75139_a(index)
        val stack = slot.func_75211_c()
        if (stack.func_190926_b()) return ItemStack.field_190927_a
        val moved = stack.func_77946_l()
        val merged = if (index < SLOTS.size) func_75135_a(stack, SLOTS.size, field_75151_b.size, false)
        else func_75135_a(stack, 0, SLOTS.size, false)
        if (!merged) return ItemStack.field_190927_a
        if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a) else slot.func_75218_e()
        return moved
    }

    /** Opens the window for a player (the server does it when the client asks) */
    companion object : INamedContainerProvider {
        private val SLOTS = EquipmentSlot.values()

        override fun createMenu(windowId: Int, playerInventory: PlayerInventory, player: PlayerEntity): Container =
            ContainerEquipment(windowId, playerInventory)

        override fun func_145748_c_(): ITextComponent = TranslationTextComponent("gui.equipment")
    }
}
