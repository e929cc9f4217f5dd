/*
 * Keeps plugin objects in a map by key, calling onAdded or onRemoved as each item enters or
 * leaves.
 */
package com.teltavel.rsmc.plugins

open class PluginDataManager<K, V : PluginObject> {
    private val items = HashMap<K, V>()

    fun getItem(id: K) = items[id]
    val allItems: Collection<V>
        get() = items.values

    fun addItem(id: K, item: V) {
        // Replacing an existing key does not call onRemoved on the displaced item.
        items[id] = item
        item.onAdded()
    }

    fun removeItem(id: K) {
        items.remove(id)?.onRemoved()
    }

    open fun postLoad() {}
}
