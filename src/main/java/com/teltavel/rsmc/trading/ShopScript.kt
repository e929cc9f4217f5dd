package com.teltavel.rsmc.trading

interface ShopScript {
    /** Appends StockedItemDef JSON strings. */
    fun addStockedItems(out: MutableList<String>)
}
