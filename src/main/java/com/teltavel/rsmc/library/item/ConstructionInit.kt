package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.util.text.TranslationTextComponent

/** Construction set-up after the kits; the buildable blocks register themselves through addConstruction */
object ConstructionInit {
    fun postInit() {
        val prefab = ItemLibrary.item_construction_prefab.stack
        Skills.CONSTRUCTION.skillGuide.addGuide(ItemGuide(0, prefab, null, TranslationTextComponent("guide.construction.prefab.description")))
    }
}
