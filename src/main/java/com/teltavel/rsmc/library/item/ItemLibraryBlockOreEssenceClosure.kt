/*
 * Supplies a fixed drop roll as a function from Random to a list of item stacks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.item.ItemStack

internal object ItemLibraryBlockOreEssenceClosure : (Random) -> List<ItemStack> {
    /**
     * nextInt(4) yields 0 to 3, so the stack holds 3 to 6 rune essence.
     */
    override fun invoke(random: Random): List<ItemStack> = listOf(
        ItemLibrary.item_rune_essence.stack(random.nextInt(4) + 3)
    )
}
