package com.teltavel.rsmc.client

import net.minecraft.util.ResourceLocation

// Armour layer textures by path, each location built once
val ARMOR_TEXTURE_RES_MAP: MutableMap<String, ResourceLocation> = HashMap()

val ENCHANTED_ITEM_GLINT_RES = ResourceLocation("textures/misc/enchanted_item_glint.png")
