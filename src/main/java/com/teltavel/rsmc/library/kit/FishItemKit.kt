/*
 * Builds a fish's raw and cooked items and gives the cooked one healing. A fishing recipe is
 * registered during construction, and postInit adds the raw fish to the Fishing guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.setHealing
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.recipe.fishing.FishingRecipe
import com.teltavel.rsmc.recipe.fishing.FishingRecipes
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.biome.Biome

/** A fish caught with [tool] in [water] in the listed biomes (the pair's key names them in the guide) */
class FishItemKit(
    name: String,
    val tierValue: Double,
    val tool: Item,
    val water: Block,
    val biomes: Pair<String, Array<Biome>>,
    val isShellfish: Boolean = false
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Tier 3.0 gives level 10, experience 30.0 and noBurn 40, since noBurn is always level plus
     * 30.
     */
    val level = ((tierValue - 1) * 5).toInt()
    val experience = tierValue * 10
    val noBurn = level + 30

    val raw = pre(Item(Item.Properties().func_200916_a(ItemGroups.fishing)), "item_raw_$name")
    val cooked = pre(Item(Item.Properties().func_200916_a(ItemGroups.cooking)), "item_cooked_$name")

    init {
        // Healing rises with tier: tier 3.0 heals 50.
        setHealing(cooked, (20 + tierValue * 10).toFloat())
        // Requires this Fishing level, grants this experience, and catches raw with tool in water
        // within the pair's biome array.
        FishingRecipes.addRecipe(FishingRecipe(SkillRequirements().require(Skills.FISHING, level, experience), tool, water, biomes.second, raw))
    }

    /**
     * Runs after construction, so the guide can read raw's stack and display name.
     */
    override fun postInit() {
        val stack = raw.stack
        val guide = ItemGuide(level, stack, TranslationTextComponent("guide.fishing.fish.notification", stack.func_200301_q()), TranslationTextComponent(biomes.first))
        Skills.FISHING.skillGuide.addGuide(guide, "guide.fishing.fish.category")
    }
}
