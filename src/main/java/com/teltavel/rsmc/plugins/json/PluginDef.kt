/*
 * A definition parsed from a plugin file; it adds or removes its item when the plugin loads or is
 * removed.
 */
package com.teltavel.rsmc.plugins.json

interface PluginDef {
    fun addItem()

    fun removeItem()
}
