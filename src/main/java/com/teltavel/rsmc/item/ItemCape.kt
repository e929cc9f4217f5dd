/*
 * A decoratable item that equips into the CAPE slot and is drawn as its texture's layers, with
 * trimmedLayers adding a trim layer when the colours differ.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemCape(properties: Properties, baseItem: Item, private val texture: String) : ItemDecoratable(properties, baseItem), EquippableItem {
    override val equipmentSlot = EquipmentSlot.CAPE

    override fun getLayers(entity: LivingEntity, stack: ItemStack) = trimmedLayers(stack, texture)
}
