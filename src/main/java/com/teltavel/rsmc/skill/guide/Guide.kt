package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import net.minecraft.util.text.ITextComponent

/** One entry of a skill guide */
interface Guide {
    /** The level that unlocks the entry */
    val level: Int

    /** Sent to the player when the entry unlocks, if any */
    val notification: ITextComponent?

    val tooltip: Tooltip

    fun render(screen: ScreenSkillGuide, x: Int, y: Int)
}
