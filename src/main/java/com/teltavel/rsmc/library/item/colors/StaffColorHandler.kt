/*
 * Colours every tint index of a staff with its wood kit's colour, or -1 without one.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.item.ItemStaff
import net.minecraft.item.ItemStack

/** The wood colour */
object StaffColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) = ItemStaff.getWood(stack)?.color ?: -1
}
