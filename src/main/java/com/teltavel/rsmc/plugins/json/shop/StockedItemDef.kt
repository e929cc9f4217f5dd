/*
 * Plugin JSON for one shop slot with its item, price and stock.
 */
package com.teltavel.rsmc.plugins.json.shop

import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.trading.StockedItem
import net.minecraft.item.ItemStack

class StockedItemDef(private val slot: Int, val item: ItemStackDef?, val price: Int?, val stock: Int?) {
    fun getStockedItem(): StockedItem {
        // A missing or unknown item gives the empty stack; price and stock pass through and may be
        // null.
        return StockedItem(item?.getItemStack() ?: ItemStack.field_190927_a, price, stock)
    }

    fun getSlot(): Int = slot
}
