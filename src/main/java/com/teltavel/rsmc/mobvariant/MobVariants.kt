/*
 * Keyed store of plugin objects by string name.
 */
package com.teltavel.rsmc.mobvariant

import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.plugins.PluginObject

object MobVariants : PluginDataManager<String, PluginObject>()
