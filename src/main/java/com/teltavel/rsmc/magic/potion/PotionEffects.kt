/*
 * Keyed store of potion effects by string name.
 */
package com.teltavel.rsmc.magic.potion

import com.teltavel.rsmc.plugins.PluginDataManager

object PotionEffects : PluginDataManager<String, PotionEffect>()
