/*
 * A staff records its wood kit's material name under a string tag. getWood reads the name back
 * through ItemLibrary.woodKits, and equip requirements come from StaffEquipmentDetails.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.combat.equipmentdetail.StaffEquipmentDetails
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** A staff of the wood named in its stack */
class ItemStaff(properties: Properties) : Item(properties), SpellCaster {
    /**
     * Creates the tag if it is absent before writing the wood name.
     */
    fun getItem(wood: WoodItemKit<*>): ItemStack = stack.also { it.func_196082_o().func_74778_a(WOOD_TAG, wood.materialName) }

    override fun getRequirements(stack: ItemStack) = StaffEquipmentDetails.getEquipRequirements(stack)

    companion object {
        internal const val WOOD_TAG = "wood"

        // Returns null without a tag or when no wood kit matches the name.
        fun getWood(stack: ItemStack): WoodItemKit<*>? = stack.func_77978_p()?.let { ItemLibrary.woodKits[it.func_74779_i(WOOD_TAG)] }
    }
}
