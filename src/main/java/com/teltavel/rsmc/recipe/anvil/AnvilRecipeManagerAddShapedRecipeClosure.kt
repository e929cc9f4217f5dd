/*
 * Maps each row string to itself, unchanged, as a CharSequence.
 */
package com.teltavel.rsmc.recipe.anvil

internal object AnvilRecipeManagerAddShapedRecipeClosure : (String) -> CharSequence {
    override fun invoke(row: String): CharSequence = row
}
