package com.teltavel.rsmc.library.item.colors.delegated

import com.teltavel.rsmc.item.ItemBanknote
import com.teltavel.rsmc.library.getItemColor
import com.teltavel.rsmc.library.item.colors.ItemColorHandler
import net.minecraft.item.ItemStack

/** A banknote shows the colours of the item it holds; its model moves the held item's tint indices up one */
object BanknoteColorHandler : ItemColorHandler {
    override fun getColor(stack: ItemStack, tintIndex: Int) =
        if (tintIndex == 0) -1 else getItemColor(ItemBanknote.getHeldItem(stack), tintIndex - 1)
}
