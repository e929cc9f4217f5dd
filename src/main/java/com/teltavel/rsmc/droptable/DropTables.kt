/*
 * A plugin data manager mapping string keys to drop tables.
 */
package com.teltavel.rsmc.droptable

import com.teltavel.rsmc.plugins.PluginDataManager

object DropTables : PluginDataManager<String, DropTable>()
