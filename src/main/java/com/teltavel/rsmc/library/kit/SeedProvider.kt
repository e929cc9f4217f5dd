/*
 * Lets a kit expose its seed item; HerbItemKit implements it.
 */
package com.teltavel.rsmc.library.kit

import net.minecraft.item.Item

interface SeedProvider {
    val seed: Item
}
