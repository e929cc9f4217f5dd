/*
 * A hoe item built on ItemDecoratable from a base item, carrying skill requirements.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.Item

class ItemHoe(properties: Properties, baseItem: Item, val requirements: SkillRequirements) : ItemDecoratable(properties, baseItem)
