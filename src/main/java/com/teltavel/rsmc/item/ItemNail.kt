package com.teltavel.rsmc.item

import net.minecraft.item.Item

/** Nails of more [power] are needed in fewer numbers to build a block */
class ItemNail(properties: Properties, val power: Int) : Item(properties)
