package com.teltavel.rsmc.container.slots

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * The slot of one [EquipmentSlot] at its index: it holds only what the slot accepts, at most its max count, and shows
 * its icon while empty.
 */
class SlotEquipment(inventoryIn: IInventory, private val slot: EquipmentSlot, xPosition: Int, yPosition: Int) :
    Slot(inventoryIn, slot.index, xPosition, yPosition) {

    override fun func_75214_a(stack: ItemStack): Boolean = slot.isValid(stack)

    override fun func_75219_a(): Int = slot.maxCount

    override fun func_178171_c(): String = slot.texture
}
