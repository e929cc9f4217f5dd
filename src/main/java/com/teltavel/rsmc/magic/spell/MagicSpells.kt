/*
 * Registry of spells by name; addSpell and removeSpell forward to the plugin data manager.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.plugins.PluginDataManager

object MagicSpells : PluginDataManager<String, MagicSpell>() {
    fun addSpell(name: String, spell: MagicSpell) = addItem(name, spell)

    fun removeSpell(name: String) = removeItem(name)
}
