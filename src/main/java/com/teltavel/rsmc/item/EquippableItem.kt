/*
 * Contract for wearable items: a slot, plus texture paths paired with tint colors to draw for an
 * entity.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import kotlin.Pair
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

interface EquippableItem {
    val equipmentSlot: EquipmentSlot
    fun getLayers(entity: LivingEntity, stack: ItemStack): List<Pair<String, Int>>
}
