package com.teltavel.rsmc.item

import net.minecraft.item.Item

class ItemHammer(properties: Properties, level: Int) : Item(properties) {
    /** Hits added to the anvil's work per strike */
    val hitAmount: Int = level
}
