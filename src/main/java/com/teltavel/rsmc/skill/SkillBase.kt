/*
 * Defines a skill by name. The name forms its translation key and icon path under the mod id, and
 * each skill owns one guide.
 */
package com.teltavel.rsmc.skill

import com.teltavel.rsmc.RSMC_MOD_ID
import com.teltavel.rsmc.skill.guide.SkillGuide
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/** A skill definition; skills are compared by identity */
open class SkillBase(val name: String) {
    /**
     * A new component is built on every read.
     */
    val displayName: ITextComponent get() = TranslationTextComponent("skill.$RSMC_MOD_ID.$name")

    val skillGuide = SkillGuide()

    val skillIcon = ResourceLocation(RSMC_MOD_ID, "textures/gui/skills/$name.png")
}
