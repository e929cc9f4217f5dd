/*
 * Keeps fishing recipes in the order they are added. A lookup returns every recipe matching the
 * spot and the tool held, which may be none or several.
 */
package com.teltavel.rsmc.recipe.fishing

import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/** The fish kits' recipes */
object FishingRecipes {
    private val recipes = ArrayList<FishingRecipe>()

    fun addRecipe(recipe: FishingRecipe) {
        recipes += recipe
    }

    fun findMatchingRecipes(world: World, pos: BlockPos, tool: ItemStack) = recipes.filter { it.matches(world, pos, tool) }
}
