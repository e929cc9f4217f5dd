/*
 * Stores one entity's equipment stacks in a list sized to the top-level equipment slots, each at
 * its slot's index. Reads and writes are plain list operations. func_94041_b hands validity to the
 * matching EquipmentSlot, and func_70296_d sends an EquipmentMessage for the parent's entity.
 */
package com.teltavel.rsmc.container.inventory

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.data.RSMCData
import com.teltavel.rsmc.packets.equipment.EquipmentMessage
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.inventory.IInventory
import net.minecraft.item.ItemStack

/**
 * The five RSMC equipment slots, indexed by [EquipmentSlot.index].
 */
class InventoryEquipment(private val parent: RSMCData) : IInventory, Iterable<ItemStack> {

    /**
     * One entry per slot in SLOTS, each starting as ItemStack.field_190927_a.
     */
    private val items = MutableList(SLOTS.size) { ItemStack.field_190927_a }

    val cape: ItemStack get() = items[EquipmentSlot.CAPE.index]
    val gloves: ItemStack get() = items[EquipmentSlot.GLOVES.index]
    val neck: ItemStack get() = items[EquipmentSlot.NECK.index]
    val hand: ItemStack get() = items[EquipmentSlot.HAND.index]
    val ammo: ItemStack get() = items[EquipmentSlot.AMMO.index]

    override fun iterator(): Iterator<ItemStack> = items.iterator()

    override fun func_70302_i_(): Int = items.size

    override fun func_191420_l(): Boolean = items.all { it.func_190926_b() }

    override fun func_70301_a(index: Int): ItemStack = items[index]

    override fun func_70298_a(index: Int, count: Int): ItemStack = items[index].split(count)

    override fun func_70304_b(index: Int): ItemStack {
        val stack = items[index]
        items[index] = ItemStack.field_190927_a
        return stack
    }

    override fun func_70299_a(index: Int, stack: ItemStack) {
        items[index] = stack
    }

    /**
     * SLOTS is sorted by index, so this position matches the slot with that index as long as the
     * indices run from 0 with no gaps.
     */
    override fun func_94041_b(index: Int, stack: ItemStack): Boolean = SLOTS[index].isValid(stack)

    // a changed slot reaches the clients that show this entity
    override fun func_70296_d() = EquipmentMessage.send(parent.entity)

    override fun func_70300_a(player: PlayerEntity): Boolean = true

    override fun func_174888_l() = items.fill(ItemStack.field_190927_a)

    companion object {
        // Only slots without a parent belong to this inventory.
        private val SLOTS = EquipmentSlot.values().filter { it.parent == null }.sortedBy { it.index }
    }
}
