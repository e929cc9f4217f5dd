/*
 * Index 0 takes the metal kit's colour and any other index the gem's; a missing kit leaves the
 * layer untinted.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemJewelry
import net.minecraft.item.ItemStack

/** Layer 0 is the metal, layer 1 the gem */
object JewelryColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) =
        (if (tintIndex == 0) ItemJewelry.getMetal(stack)?.color else ItemJewelry.getGem(stack)?.color) ?: -1
}
