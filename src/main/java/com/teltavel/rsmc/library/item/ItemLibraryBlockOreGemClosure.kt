/*
 * Yields one uncut gem from a gem kit picked at random by weight, or an empty list when the pick
 * gives null.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.item.ItemStack

internal object ItemLibraryBlockOreGemClosure : (Random) -> List<ItemStack> {
    override fun invoke(random: Random): List<ItemStack> = listOfNotNull(
        ItemLibrary.gemKits.getWeightedRandom(random)?.uncut_gem?.stack
    )
}
