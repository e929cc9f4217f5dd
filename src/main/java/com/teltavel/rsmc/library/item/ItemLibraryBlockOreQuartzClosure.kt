/*
 * Supplies a single quartz drop as a function from Random to a list of item stacks.
 */
package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

internal object ItemLibraryBlockOreQuartzClosure : (Random) -> List<ItemStack> {
    /**
     * nextInt(4) + 1 gives a stack of 1 to 4 vanilla quartz.
     */
    override fun invoke(random: Random): List<ItemStack> = listOf(
        Items.QUARTZ.stack(random.nextInt(4) + 1)
    )
}
