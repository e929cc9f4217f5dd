/*
 * Colours elemental staves: index 0 from the stack's wood kit and every other index from its rune.
 * A missing wood or rune gives -1.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemElementalStaff
import com.teltavel.rsmc.item.ItemStaff
import net.minecraft.item.ItemStack

/** Layer 0 is the wood, layer 1 the rune's element */
object ElementalStaffColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) =
        (if (tintIndex == 0) ItemStaff.getWood(stack)?.color else ItemElementalStaff.getRune(stack)?.color) ?: -1
}
