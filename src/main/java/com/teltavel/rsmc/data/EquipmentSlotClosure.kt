/*
 * Accepts a stack only when its item is an EquippableItem whose equipmentSlot is CAPE; any other
 * item gives false.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.item.EquippableItem
import net.minecraft.item.ItemStack

internal object EquipmentSlotClosure : (ItemStack) -> Boolean {
    override fun invoke(itemStack: ItemStack): Boolean {
        return (itemStack.func_77973_b() as? EquippableItem)?.equipmentSlot == EquipmentSlot.CAPE
    }
}
