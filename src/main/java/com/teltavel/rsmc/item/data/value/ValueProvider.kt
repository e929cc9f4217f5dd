package com.teltavel.rsmc.item.data.value

import net.minecraft.item.ItemStack

/** Works out the value of a stack whose value depends on its contents */
interface ValueProvider {
    fun getValue(stack: ItemStack): Int
}
