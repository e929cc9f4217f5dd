/*
 * Optional hooks for plugin data objects; both are empty by default.
 */
package com.teltavel.rsmc.plugins

interface PluginObject {
    fun onAdded() {}

    fun onRemoved() {}
}
