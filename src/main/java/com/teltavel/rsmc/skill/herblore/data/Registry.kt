/*
 * Names a map from items to per-item data of any type.
 */
package com.teltavel.rsmc.skill.herblore.data

import net.minecraft.item.Item

typealias Registry<T> = HashMap<Item, T>
