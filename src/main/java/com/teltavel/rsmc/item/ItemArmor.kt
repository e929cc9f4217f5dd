/*
 * Wearable armor item that gates equipping on skill requirements and renders as a tinted base
 * texture plus an optional trim layer. Equip checks run the vanilla check first, then the stack's
 * equipment details. Rendering reads per-layer tint colors from the client's item color registry,
 * using tint index 0 for the base and index 1 for the trim.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.EquipmentSlot
import com.teltavel.rsmc.skill.combat.equipmentDetails
import kotlin.Pair
import kotlin.to
import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.inventory.EquipmentSlotType
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemArmor(
        properties: Properties,
        override val equipmentSlot: EquipmentSlot,
        private val baseItem: Item,
        private val armorTexture: String
) : Item(properties), EquippableItem, DecoratableItem {
    override fun getBaseItem(stack: ItemStack): Item {
        return baseItem
    }

    /**
     * Once the vanilla check passes, non-living entities are allowed, as are stacks without
     * equipment details or requirements.
     */
    override fun canEquip(stack: ItemStack, armorType: EquipmentSlotType, entity: Entity): Boolean {
        if (!super.canEquip(stack, armorType, entity)) return false
        if (entity !is LivingEntity) return true
        return stack.equipmentDetails?.getEquipRequirements(stack)?.canAccess(entity) ?: true
    }

    override fun getEquipmentSlot(stack: ItemStack?): EquipmentSlotType? {
        return equipmentSlot.parent
    }

    override fun getLayers(entity: LivingEntity, stack: ItemStack): List<Pair<String, Int>> {
        val ret = arrayListOf<Pair<String, Int>>()
        val minecraft = Minecraft.func_71410_x()
        val itemColors = minecraft.itemColors
        val baseColor = itemColors.func_186728_a(stack, 0)
        ret.add("rsmc:textures/models/armor/$armorTexture.png" to baseColor)
        val trimColor = itemColors.func_186728_a(stack, 1)
        // The trim layer is added only when tint index 1 differs from index 0, so a trim in the
        // base color adds no second layer.
        if (trimColor != baseColor) {
            ret.add("rsmc:textures/models/armor/${armorTexture}_trim.png" to trimColor)
        }
        return ret
    }
}
