package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

/** A kit whose plants drop [harvest] */
interface HarvestProvider {
    val harvest: Item
}
