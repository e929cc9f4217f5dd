/*
 * Ashes item that, when used on a block, runs the same altar sacrifice as bones, using its own
 * skill requirements.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType

class ItemAshes(properties: Properties, private val requirements: SkillRequirements) : Item(properties) {
    override fun onItemUseFirst(stack: ItemStack, context: ItemUseContext): ActionResultType {
        return ItemBones.sacrifice(requirements, context)
    }
}
