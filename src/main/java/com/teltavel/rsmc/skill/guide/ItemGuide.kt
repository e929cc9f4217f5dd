package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/** A guide entry showing one item, its level and its name; the tooltip holds the description lines */
class ItemGuide(
    override val level: Int,
    stack: ItemStack,
    override val notification: ITextComponent?,
    vararg description: ITextComponent
) : Guide {
    override val tooltip: Tooltip = Tooltip(description.map { TooltipTextComponent(it) })

    // Drawn like a combination entry: icon, level and name
    private val display = CombinationGuide(arrayOf(), stack, level)

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) = display.render(screen, x, y)
}
