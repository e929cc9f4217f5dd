/*
 * A pouch validity check that forwards each stack to the food check of PouchChecks.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.item.ItemStack

internal class ItemLibraryItemPouchFoodClosure(private val checks: PouchChecks) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = checks.food(stack)
}
