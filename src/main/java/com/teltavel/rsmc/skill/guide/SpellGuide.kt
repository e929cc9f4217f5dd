/*
 * Builds the guide entry for one magic spell. The constructor assembles its tooltip once, from the
 * spell's description lines followed by its rune stacks. On the client, render draws one row: the
 * spell icon, the required Magic level and the spell name. The level is coloured by whether the
 * screen's skill reaches it.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.text.StringTextComponent
import net.minecraft.util.text.TranslationTextComponent
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

/**
 * Guide entry for a magic spell
 */
class SpellGuide(private val spell : MagicSpell) : Guide {
    override val notification = TranslationTextComponent("guide.magic.spell.notification", spell.name);
    /**
     * The level comes from the spell's Magic requirement. A spell with no Magic requirement
     * reports level 0.
     */
    override val level: Int get() { return spell.requirements.getRequirement(Skills.MAGIC)?.level ?: 0 };
    override val tooltip : Tooltip;

    init {
        val parts = ArrayList<com.teltavel.rsmc.screen.tooltip.TooltipItem>();

        for (string in spell.description)
            parts.add(TooltipTextComponent(StringTextComponent(string)));

        val runes = spell.runes;

        // The row of rune stacks is added only when the spell has runes, so a rune-free spell's
        // tooltip holds just its description lines.
        if (runes.isNotEmpty())
            parts.add(TooltipItemStacks(runes.toTypedArray()));

        tooltip = Tooltip(parts);
    }

    @OnlyIn(Dist.CLIENT)
    override fun render(screen: ScreenSkillGuide, x: Int, y : Int) {
        GlStateManager.enableTexture();
        GlStateManager.color4f(1f, 1f, 1f, 1f);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(spell.spellIcon);

        // Draws a 16x16 icon at offset (2, 1), treating the whole texture as 16x16.
        AbstractGui.blit(x + 2, y + 1, 0f,0f, 16,  16, 16, 16);

        // Negative levels are shown as 0, so -3 displays and compares as 0.
        val level = level.coerceAtLeast(0);

        // The level is drawn in green when the skill's effective level meets it and in red
        // otherwise. For example, effective 40 against level 45 gives red.
        val levelAccess = screen.skill.effectiveLevel >= level;

        val levelString = level.toString();
        val fontRenderer = Minecraft.func_71410_x().field_71466_p;

        val width = fontRenderer.func_78256_a(levelString);

        // The value in width is subtracted from x + 38 so that the level number lines up against
        // the same right-hand edge whatever its digit count.
        fontRenderer.func_211126_b(levelString, (x + 38).toFloat() - width,
                y.toFloat() + 5, if (levelAccess) { Colors.COLOR_DARK_GREEN } else { Colors.COLOR_DARK_RED });

        // The name starts at x + 42, to the right of the level column, and is fitted within 120
        // pixels.
        RenderUtils.drawScaledFitText(spell.name, 1f, 120, x + 42, 
                y + 5, Colors.COLOR_WHITE);
    }
}
