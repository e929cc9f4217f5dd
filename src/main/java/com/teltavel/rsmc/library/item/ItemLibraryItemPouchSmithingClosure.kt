/*
 * Stack predicate for a pouch; it defers to the smithing check of its PouchChecks.
 */
package com.teltavel.rsmc.library.item

import net.minecraft.item.ItemStack

internal class ItemLibraryItemPouchSmithingClosure(private val checks: PouchChecks) : (ItemStack) -> Boolean {
    override fun invoke(stack: ItemStack) = checks.smithing(stack)
}
