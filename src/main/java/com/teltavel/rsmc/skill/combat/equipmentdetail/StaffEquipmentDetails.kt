/*
 * Derives staff equipment data from the wood read off the stack: the wood's level sets the Magic
 * requirement and feeds the same bonus formula as the elemental staff.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.item.ItemStaff
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.item.ItemStack
import kotlin.math.floor

object StaffEquipmentDetails : EquipmentDetails {
    override fun getEquipRequirements(stack: ItemStack): SkillRequirements {
        val wood = ItemStaff.getWood(stack)

        // A stack with no wood yields empty requirements, so it imposes no Magic level.
        return if (wood != null) {
            SkillRequirements().require(Skills.MAGIC, wood.level)
        } else {
            SkillRequirements()
        }
    }

    override fun get(skillBase: SkillBase, stack: ItemStack): Int {
        val wood = ItemStaff.getWood(stack)
        // Missing wood counts as level 0, giving the base bonus of 5 for both Magic and Will.
        val level = wood?.level ?: 0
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
