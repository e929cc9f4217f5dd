/*
 * Stack predicate for a pouch; it defers to its PouchChecks' ranged check.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.item.ItemStack

internal class ItemLibraryItemPouchRangedClosure(private val checks: PouchChecks) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = checks.ranged(stack)
}
