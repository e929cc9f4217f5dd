package com.teltavel.rsmc.trading

import net.minecraft.item.ItemStack

/** A shop slot's stack; no price means the item's value, no stock means unlimited. */
class StockedItem(val stack: ItemStack, val price: Int?, val stock: Int?)
