/*
 * A skill cape worn in the cape slot and drawn as a single tinted texture layer.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import net.minecraft.client.Minecraft
import net.minecraft.entity.LivingEntity
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class ItemSkillCape(properties: Properties, private val texture: ResourceLocation) : Item(properties), EquippableItem {
    override val equipmentSlot = EquipmentSlot.CAPE

    /**
     * One layer: the cape texture, tinted with the client's item colour for index 0. It reads the
     * client Minecraft instance, so it can only run on the client.
     */
    override fun getLayers(entity: LivingEntity, stack: ItemStack) =
        listOf(texture.toString() to Minecraft.func_71410_x().itemColors.func_186728_a(stack, 0))
}
