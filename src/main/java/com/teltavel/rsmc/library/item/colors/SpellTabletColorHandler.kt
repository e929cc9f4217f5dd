package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.ItemStack

/** Layer 0 is the tablet, layer 1 the spell's tablet colour */
object SpellTabletColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) =
        if (tintIndex == 0) -1 else ItemLibrary.item_spell_tablet.getSpell(stack)?.tabletColor ?: -1
}
