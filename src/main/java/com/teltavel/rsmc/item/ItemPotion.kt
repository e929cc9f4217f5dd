package com.teltavel.rsmc.item

import net.minecraft.item.Item

/** A potion of [doses] doses; drinking one leaves [emptyItem], which keeps the potion when [keepsPotion] */
class ItemPotion(properties: Properties, val doses: Int, val emptyItem: Item, val keepsPotion: Boolean = true) : Item(properties)
