package com.teltavel.rsmc.trading

import com.teltavel.rsmc.plugins.PluginDataManager

/** Keyed by [EntityType, VillagerProfession, custom name]. */
object EntityShops : PluginDataManager<List<Any?>, Shop>()
