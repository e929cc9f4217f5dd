package com.teltavel.rsmc.library.item

import com.teltavel.rsmc.item.ItemPouch
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillData
import com.teltavel.rsmc.skill.guide.ItemGuide
import net.minecraft.util.text.TranslationTextComponent

/** Adds the pouch to the guide of each skill it requires, at the required level */
internal class ItemLibraryRegisterGuidesClosure(private val pouch: ItemPouch) : (SkillData) -> Unit {
    /**
     * The guide entry unlocks at the required level of each skill this is called with.
     */
    override fun invoke(skillData: SkillData) {
        // One stack serves the guide and the arguments of both texts.
        val stack = pouch.stack
        val guide = ItemGuide(skillData.level, stack, TranslationTextComponent("guide.pouches.notification", stack.func_200301_q()), TranslationTextComponent("guide.pouches.description", stack.func_200301_q()))
        skillData.skillBase.skillGuide.addGuide(guide, "guide.pouches.category")
    }
}
