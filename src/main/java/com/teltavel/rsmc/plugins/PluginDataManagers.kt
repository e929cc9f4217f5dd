/*
 * Runs the postLoad hook of a fixed set of data managers in array order. RSMCPluginLoader calls it
 * after every new plugin has loaded.
 */
package com.teltavel.rsmc.plugins

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.event.external.ScriptEventHandlers
import com.teltavel.rsmc.magic.potion.PotionEffects
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.skill.herblore.data.Ingredients
import com.teltavel.rsmc.skill.thieving.Pickpockets
import com.teltavel.rsmc.statuseffects.StatusEffects
import com.teltavel.rsmc.trading.EntityShops

object PluginDataManagers {
    /**
     * A manager left out of this array never has its postLoad called from here, so new managers
     * must be listed.
     */
    private val managers = arrayOf(
        DropTables,
        EntityShops,
        Ingredients,
        MagicSpells,
        MobVariants,
        Pickpockets,
        PotionEffects,
        ScriptEventHandlers,
        StatusEffects
    )

    fun postLoad() {
        for (manager in managers) {
            manager.postLoad()
        }
    }
}
