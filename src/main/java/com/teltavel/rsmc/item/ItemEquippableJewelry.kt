package com.teltavel.rsmc.item

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack

/** Worn jewellery; its layer takes [color], or the metal's colour when none is given */
class ItemEquippableJewelry(
    properties: Properties,
    override val equipmentSlot: EquipmentSlot,
    private val texture: String,
    private val color: Int? = null
) : ItemJewelry(properties), EquippableItem {
    /**
     * Without its own colour, the metal's colour is used, and white when the stack has no metal.
     */
    override fun getLayers(entity: LivingEntity, stack: ItemStack) =
        listOf("rsmc:textures/models/armor/$texture.png" to (color ?: getMetal(stack)?.color ?: Colors.COLOR_WHITE))
}
