package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.plugins.PluginDataManager

/** Keyed by [EntityType, VillagerProfession, custom name]. */
object Pickpockets : PluginDataManager<List<Any?>, Pickpocket>()
