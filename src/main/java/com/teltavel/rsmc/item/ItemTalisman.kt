package com.teltavel.rsmc.item

import net.minecraft.block.Block
import net.minecraft.item.Item

/** Bound to the rune altar it crafts at */
class ItemTalisman(properties: Properties, val altar: Block) : Item(properties)
