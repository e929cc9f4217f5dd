/*
 * A callable that registers one shaped pouch recipe per call, binding the 'c' pattern key to the
 * given ingredient and producing the given output item with the shared rows and skill data.
 */
package com.teltavel.rsmc.recipe.artisan

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.SkillData
import net.minecraft.item.Item
import net.minecraft.item.ItemStack
import net.minecraft.util.IItemProvider

internal class ArtisanRecipeManagerAddPouchRecipesClosure(private val map: HashMap<Char, ItemStack>, val rows: Array<String>, val data: SkillData) : (Item, IItemProvider) -> Unit {
    override fun invoke(out: Item, ingredient: IItemProvider) {
        // The same map instance is mutated on every call, so only the latest ingredient stays
        // under 'c'.
        map['c'] = getStack(ingredient)
        ArtisanRecipeManager.addShapedRecipe("guide.crafting.category.pouches", rows, map, getStack(out), data)
    }
}
