/*
 * Registers blocks as constructable: each call sets a Construction place requirement, stores a
 * ConstructionData keyed by the block's item, and adds a guide entry under its category; the
 * lookups below read the same shared map.
 */
package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.getStack
import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.IItemProvider
import net.minecraft.util.text.TranslationTextComponent

/**
 * Shared registry from item to construction data, filled only by addConstruction and read by the
 * construction property and getConstructionData.
 */
private val dataMap = HashMap<Item, ConstructionData>()

fun Block.addConstruction(
        level: Int,
        exp: Double,
        category: String,
        nailValueRequired: Int,
        prefabBlock: Boolean = true,
        craftTime: Int = 10
) {
    val requirements = SkillRequirements().require(Skills.CONSTRUCTION, level, exp)
    BlockRequirements.setPlaceRequirement(this, requirements)

    val item = asItem()

    // A second registration of the same item throws IllegalArgumentException, after the place
    // requirement above has already been set.
    require(!dataMap.containsKey(item)) {
        "${item.registryName} is already registered"
    }

    dataMap[item] = ConstructionData(category, nailValueRequired, prefabBlock, craftTime)

    val stack = item.getStack()

    val guide = ItemGuide(
            level,
            stack,
            TranslationTextComponent("guide.construction.notification", stack.displayName),
            TranslationTextComponent("guide.construction.description", stack.displayName),
            TranslationTextComponent("guide.construction.nail_value", nailValueRequired)
    )

    // The guide category key is built from the category, so category "tools" files under
    // guide.construction.category.tools.
    Skills.CONSTRUCTION.skillGuide.addGuide(guide, "guide.construction.category.$category")
}

val IItemProvider.construction: ConstructionData?
    get() = dataMap[asItem()]

fun getConstructionData() : Set<ConstructionData> {
    // The values are copied into a new set, so later registrations do not show up in a set already
    // returned.
    return dataMap.values.toSet()
}
