/*
 * A plain item type with no behaviour beyond Item's.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item

class ItemConstructionPrefab(properties: Properties) : Item(properties)
