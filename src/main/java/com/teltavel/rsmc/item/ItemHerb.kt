package com.teltavel.rsmc.item

import com.teltavel.rsmc.library.kit.HerbItemKit
import net.minecraft.item.Item

/** A clean herb */
class ItemHerb(properties: Properties, val herbItemKit: HerbItemKit?) : Item(properties)
