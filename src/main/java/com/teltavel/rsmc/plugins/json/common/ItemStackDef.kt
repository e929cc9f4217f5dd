package com.teltavel.rsmc.plugins.json.common

import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation
import net.minecraftforge.registries.ForgeRegistries

class ItemStackDef(val item: String, val count: Int?) {
    @get:JvmName("itemStack")
    val itemStack: ItemStack
        get() = getItemStack()

    /** The stack, or the empty stack when the item is unknown. */
    fun getItemStack(): ItemStack {
        val found = ForgeRegistries.ITEMS.getValue(ResourceLocation(item)) ?: return ItemStack.field_190927_a
        return ItemStack(found, count ?: 1)
    }
}
