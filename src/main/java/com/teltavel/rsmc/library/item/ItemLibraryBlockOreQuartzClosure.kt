package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.item.ItemStack
import net.minecraft.item.Items

internal object ItemLibraryBlockOreQuartzClosure : (Random) -> List<ItemStack> {
    override fun invoke(it: Random): List<ItemStack> = listOf(
        Items.QUARTZ.stack(it.nextInt(4) + 1)
    )
}
