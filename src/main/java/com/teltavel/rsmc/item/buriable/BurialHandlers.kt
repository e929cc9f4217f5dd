package com.teltavel.rsmc.item.buriable

import net.minecraft.item.Item

/** Which items can be buried, and how */
object BurialHandlers {
    private val handlers = HashMap<Item, BoneBurialHandler>()

    fun registerItem(item: Item, handler: BoneBurialHandler) {
        handlers[item] = handler
    }
}
