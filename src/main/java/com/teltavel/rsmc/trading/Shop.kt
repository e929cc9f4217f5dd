/*
 * A shop plugin object: stocked items by integer key, plus scripts.
 */
package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.PluginObject

class Shop(val items: Map<Int, StockedItem>, val scripts: List<ShopScript>) : PluginObject
