package com.teltavel.rsmc.skill.herblore.data

import com.teltavel.rsmc.plugins.PluginDataManager
import net.minecraft.item.Item

/** Potion ingredients, loaded from plugins */
object Ingredients : PluginDataManager<Item, PotionIngredient>()
