/*
 * A melee weapon item, an ItemDecoratable built from a base item.
 */
package com.teltavel.rsmc.item

import net.minecraft.item.Item

class ItemMeleeWeapon(properties: Properties, baseItem: Item) : ItemDecoratable(properties, baseItem)
