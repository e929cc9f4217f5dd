/*
 * Equipment data fixed at construction: the setup lambda fills the stat map once, and the same
 * requirements object is returned for every stack.
 */
package com.teltavel.rsmc.skill.combat.equipmentdetail

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.ItemStack

class StaticEquipmentDetails(
    private val requirements: SkillRequirements,
    setup: MutableMap<SkillBase, Int>.() -> Unit
) : EquipmentDetails {
    private val stats = HashMap<SkillBase, Int>()

    init {
        stats.setup()
    }

    /**
     * Skills that setup did not add give 0, and the stack is never consulted.
     */
    override fun get(skillBase: SkillBase, stack: ItemStack) = stats[skillBase] ?: 0

    override fun getEquipRequirements(stack: ItemStack): SkillRequirements = requirements
}
