package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.item.ItemStack

internal object ItemLibraryBlockOreGemClosure : (Random) -> List<ItemStack> {
    override fun invoke(it: Random): List<ItemStack> = listOfNotNull(
        ItemLibrary.gemKits.getWeightedRandom(it)?.uncut_gem?.stack
    )
}
