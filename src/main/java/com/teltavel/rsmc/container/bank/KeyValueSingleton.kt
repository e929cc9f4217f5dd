/*
 * Keeps items by their ObjectKey.key, and adding an item with a key already present replaces the
 * earlier one.
 */
package com.teltavel.rsmc.container.bank

class KeyValueSingleton<T : ObjectKey>(vararg items: T) {
    private val itemMap = HashMap<String, T>()

    init {
        items.forEach { addItem(it) }
    }

    fun addItem(item: T) {
        itemMap[item.key] = item
    }

    operator fun get(key: String): T {
        // An unregistered key throws a NullPointerException.
        return itemMap[key]!!
    }
}
