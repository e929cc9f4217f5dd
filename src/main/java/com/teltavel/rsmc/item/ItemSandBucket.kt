/*
 * A sand bucket item with no behaviour beyond the base Item.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item

class ItemSandBucket(properties: Properties) : Item(properties)
