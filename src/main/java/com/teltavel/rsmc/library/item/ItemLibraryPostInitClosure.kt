package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.util.ItemValueMappers

/** A metal bar is worth the ore it is smelted from; bronze takes copper and tin */
internal object ItemLibraryPostInitClosure : () -> Unit {
    override fun invoke() {
        ItemLibrary.oreKits.forEach { ore ->
            ItemLibrary.metalKits[ore.materialName]?.let { ItemValueMappers.doRecipeMapping(arrayOf(ore.item.stack), arrayOf(it.bar.stack)) }
        }
        ItemValueMappers.doRecipeMapping(arrayOf(ItemLibrary.kit_ore_copper.item.stack, ItemLibrary.kit_ore_tin.item.stack), arrayOf(ItemLibrary.kit_bronze.bar.stack))
    }
}
