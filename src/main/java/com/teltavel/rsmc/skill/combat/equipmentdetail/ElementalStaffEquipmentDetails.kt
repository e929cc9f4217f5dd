/*
 * Turns the level read from an elemental staff stack into a Magic equip requirement and into flat
 * Magic and Will bonuses; any other skill gets 0.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack
import kotlin.math.floor

object ElementalStaffEquipmentDetails : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements =
        SkillRequirements().require(Skills.MAGIC, ItemElementalStaff.getLevel(stack))

    override fun get(skillBase: SkillBase, stack: ItemStack): Int {
        val level = ItemElementalStaff.getLevel(stack)
        // Level 5 gives 0.5, so Magic is 5 + floor(7.5) = 12 and Will is 5 + floor(5.0) = 10;
        // level 0 gives 5 for both.
        val levelFraction = level / 10.0

        return when (skillBase) {
            Skills.MAGIC -> {
                5 + floor(15 * levelFraction).toInt()
            }
            Skills.WILL -> {
                5 + floor(10 * levelFraction).toInt()
            }
            else -> {
                0
            }
        }
    }
}
