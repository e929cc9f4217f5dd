/*
 * Builds one magic charm recipe for every gem kit paired with every metal kit when the object is
 * first used, and registers a matching skill-guide entry for each. The init block derives each
 * pair's level and experience. addRecipe stores the recipe and its guide. findMatchingRecipe later
 * searches the stored list in the order the recipes were created.
 */
package com.teltavel.rsmc.recipe.charming

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ExplicitRecipeGuide
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent
import kotlin.math.pow
import kotlin.math.sqrt

object CharmRecipes {
	@JvmStatic
	private val recipes = ArrayList<CharmRecipe>()

	init {
		ItemLibrary.gemKits.forEach { gem ->
			ItemLibrary.metalKits.forEach { metal ->
				// Required level is the Euclidean combination of the gem and metal levels
				val requiredLevel = sqrt(gem.level.toDouble().pow(2) + metal.level.toDouble().pow(2))
				val experience = gem.experience + metal.experience
				// The level is truncated, so gem level 10 and metal level 20 give sqrt(500) ≈
				// 22.36 and require 22, while experience is simply the sum of the two kits'
				// values.
				addRecipe(requiredLevel.toInt(), experience, metal, gem)
			}
		}
	}

	private fun addRecipe(level: Int, exp: Double, metalKit: MetalItemKit, gemKit: GemItemKit) {
		val requirements = SkillRequirements().require(Skills.MAGIC, level, exp)

		// Each charm costs four of the gem kit's runes plus eight cosmic runes, and the guide
		// entry below lists the same counts.
		val recipe = CharmRecipe(requirements, gemKit, metalKit, gemKit.rune.stack(4), ItemLibrary.kit_cosmic.rune.stack(8))
		recipes.add(recipe)

		val metalName = TranslationTextComponent("material.rsmc.metal.${metalKit.materialName}")
		val gemName = TranslationTextComponent("material.rsmc.gem.${gemKit.materialName}")
		val icon = ItemLibrary.item_ring.getItem(metalKit, gemKit)

		val guide = ExplicitRecipeGuide(
			level,
			TranslationTextComponent("guide.magic.charms.title", metalName, gemName),
			icon,
			arrayOf(ItemLibrary.kit_cosmic.rune.stack(8), gemKit.rune.stack(4)),
			2,
			1,
			TranslationTextComponent("guide.magic.charms.notification", metalName, gemName),
			TranslationTextComponent("guide.magic.charms.description", metalName, gemName)
		)

		Skills.MAGIC.skillGuide.addGuide(guide, "guide.magic.charms.category")
	}

	fun findMatchingRecipe(player: PlayerEntity, rune1: ItemStack, rune2: ItemStack, jewelry: ItemStack): CharmRecipe? {
		// Returns the first recipe, in gem-then-metal creation order, that both passes canAccess
		// and matches the three stacks, or null when none qualify.
		return recipes.firstOrNull { it.canAccess(player) && it.matches(rune1, rune2, jewelry) }
	}
}
