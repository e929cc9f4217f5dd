/*
 * String-keyed plugin data manager holding the status effects.
 */
package com.teltavel.rsmc.statuseffects

import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.plugins.PluginObject

object StatusEffects : PluginDataManager<String, PluginObject>()
