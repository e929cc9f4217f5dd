/*
 * Defines one herb's items and skill numbers from a single tier value. Level and experience are
 * derived from tierValue. The grimy, clean and seed items are passed through pre under names built
 * from the kit name, then tinted with color. postInit adds the clean herb to herblore data as a
 * potion ingredient. The ItemKit base gets 1 / tierValue as its second argument.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemHerb
import com.teltavel.rsmc.item.ItemHerbGrimy
import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.herblore.data.HerbloreData
import com.teltavel.rsmc.skill.herblore.data.PotionMixin
import net.minecraft.item.Item

/** A herb: grown from its seed, picked grimy, cleaned, then burnt or mixed into potions */
class HerbItemKit(name: String, val tierValue: Double, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider {
    /**
     * Truncated toward zero by toInt: tier 1 gives 0, tier 2.5 gives 1.5 * 6 = 9, and tier 2.3
     * gives 7.8 and so level 7.
     */
    val level = ((tierValue - 1) * 6).toInt()
    /**
     * Tier 2 gives 5.0 here; firemaking grants twice this and the potion mixin four times.
     */
    val experience = tierValue * 2.5

    val cleaningRequirements = SkillRequirements().require(Skills.HERBLORE, level, experience)
    val firemakingRequirements = SkillRequirements().require(Skills.FIREMAKING, level, experience * 2)

    /**
     * The grimy, clean and seed items all share color as their tint.
     */
    val grimy = tint(pre(ItemHerbGrimy(Item.Properties().func_200916_a(ItemGroups.herblore), this), "item_herb_grimy_$name"), color)
    val clean = tint(pre(ItemHerb(Item.Properties().func_200916_a(ItemGroups.herblore), this), "item_herb_$name"), color)
    override val seed = tint(pre(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)), "item_herb_seed_$name"), color)

    override fun postInit() {
        // Runs in postInit, not in the constructor. The integer part of the tier, 0.0 and color go
        // to PotionMixin.
        HerbloreData.addHerb(clean, PotionMixin(SkillRequirements().require(Skills.HERBLORE, level, experience * 4), tierValue.toInt(), 0.0, color))
    }
}
