/*
 * Contract giving, for an item stack, its bonus to a given skill and the skills needed to equip
 * it.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.ItemStack

interface EquipmentDetails {
    fun get(skillBase: SkillBase, stack: ItemStack): Int
    fun getEquipRequirements(stack: ItemStack): SkillRequirements
}
