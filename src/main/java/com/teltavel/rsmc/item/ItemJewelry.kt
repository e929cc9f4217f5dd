/*
 * Jewellery keeps its metal and gem as material names in two string tags. getItem writes both
 * names, and getMetal and getGem map them back to kits through ItemLibrary.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.kit.GemItemKit
import com.teltavel.rsmc.library.kit.MetalItemKit
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

/** Jewellery of the metal and gem named in its stack */
open class ItemJewelry(properties: Properties) : Item(properties) {
    /**
     * Creates the stack's tag if it is absent and writes both names, which getMetal and getGem
     * later read back.
     */
    fun getItem(metal: MetalItemKit, gem: GemItemKit): ItemStack = stack.also {
        val tag = it.func_196082_o()
        tag.func_74778_a(METAL_TAG, metal.materialName)
        tag.func_74778_a(GEM_TAG, gem.materialName)
    }

    companion object {
        private const val METAL_TAG = "metal"
        private const val GEM_TAG = "gem"

        /**
         * Returns null when the stack has no tag or when no metal kit matches the stored name;
         * getGem behaves the same for gems.
         */
        fun getMetal(stack: ItemStack): MetalItemKit? = stack.func_77978_p()?.let { ItemLibrary.metalKits[it.func_74779_i(METAL_TAG)] }

        fun getGem(stack: ItemStack): GemItemKit? = stack.func_77978_p()?.let { ItemLibrary.gemKits[it.func_74779_i(GEM_TAG)] }
    }
}
