package com.teltavel.rsmc.recipe.anvil

internal object AnvilRecipeManagerAddShapedRecipeSClosure : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = it
}
