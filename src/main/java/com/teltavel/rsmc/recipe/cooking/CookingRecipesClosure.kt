package com.teltavel.rsmc.recipe.cooking

import com.teltavel.rsmc.util.ItemValueMappers

/** Cooked food is worth its ingredients */
internal object CookingRecipesClosure : () -> Unit {
    override fun invoke() {
        // Each cooking recipe hands its inputs and outputs to the value mapper once.
        CookingRecipes.recipes.values.forEach { ItemValueMappers.doRecipeMapping(it.inputs, it.outputs) }
    }
}
