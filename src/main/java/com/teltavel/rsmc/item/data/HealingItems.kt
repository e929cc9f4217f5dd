/*
 * Maps each item to a heal amount in one shared table; setting a null amount removes the item, so
 * stored amounts are never null.
 */
package com.teltavel.rsmc.item.data

import net.minecraft.item.Item

object HealingItems {
    private val items = HashMap<Item, Float>()

    fun setHealAmount(item: Item, healAmount: Float?) {
        healAmount?.let { items[item] = it } ?: let { items.remove(item) }
    }

    fun getHealAmount(item: Item): Float? {
        return items[item]
    }

    fun isHealingItem(item: Item): Boolean {
        return items.containsKey(item)
    }
}
