package com.teltavel.rsmc.container.slots

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.inventory.IInventory
import net.minecraft.inventory.container.Slot
import net.minecraft.item.ItemStack

/**
 * The slot of one [EquipmentSlot] at its index: it holds only what the slot accepts (armour only what the player
 * can wear), at most its max count, and shows its icon while empty.
 */
class SlotEquipment(inventoryIn: IInventory, private val slot: EquipmentSlot, xPosition: Int, yPosition: Int) :
    Slot(inventoryIn, slot.index, xPosition, yPosition) {

    // as the game's armour slots, one standing for the player's armour asks whether the player can wear the item there
    override fun func_75214_a(stack: ItemStack): Boolean = slot.isValid(stack) && (slot.parent == null || slot == EquipmentSlot.SHIELD ||
        stack.func_77973_b().canEquip(stack, slot.parent, (inventory as PlayerInventory).field_70458_d))

    override fun func_75219_a(): Int = slot.maxCount

    override fun func_178171_c(): String = slot.texture
}
