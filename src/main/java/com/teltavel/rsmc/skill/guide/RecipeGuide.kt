package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.recipe.anvil.IAnvilRecipe
import net.minecraft.item.ItemStack
import net.minecraft.util.text.TranslationTextComponent

/** A guide entry for an anvil recipe: drawn like an explicit recipe, with the recipe's input grid in the tooltip */
class RecipeGuide(recipe: IAnvilRecipe, descriptionKey: String, level: Int, output: ItemStack) : Guide by ExplicitRecipeGuide(
    level,
    output.func_200301_q(),
    output,
    recipe.input,
    recipe.width,
    recipe.height,
    TranslationTextComponent("guide.recipe.notification", output.func_200301_q()),
    TranslationTextComponent(descriptionKey)
)
