/*
 * A plugin data manager mapping string keys to plugin objects.
 */
package com.teltavel.rsmc.event.external

import com.teltavel.rsmc.plugins.PluginDataManager
import com.teltavel.rsmc.plugins.PluginObject

object ScriptEventHandlers : PluginDataManager<String, PluginObject>()
