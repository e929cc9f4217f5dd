package com.teltavel.rsmc.library.item.colors

import net.minecraft.item.ItemStack

/** The colour of a stack's tint layer; -1 leaves the layer untinted. Plain type, adapted on the client */
interface ItemColorHandler {
    fun getColor(stack: ItemStack, tintIndex: Int): Int
}
