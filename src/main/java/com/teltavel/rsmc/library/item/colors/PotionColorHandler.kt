/*
 * Index 0 stays untinted. Other indices read the colour stored under the recipe's colour tag, and
 * fall back to the water colour when the stack has no tag or no entry.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.recipe.combine.PotionCombinationRecipe
import net.minecraft.item.ItemStack

/** Layer 0 is the vial, layer 1 the potion's colour */
object PotionColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int): Int {
        if (tintIndex == 0) return -1
        val tag = stack.func_77978_p() ?: return Colors.COLOR_LIQUID_WATER
        return if (tag.func_74764_b(PotionCombinationRecipe.COLOR_TAG)) tag.func_74762_e(PotionCombinationRecipe.COLOR_TAG) else Colors.COLOR_LIQUID_WATER
    }
}
