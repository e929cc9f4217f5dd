package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

/**
 * A basic implementation of a Guide
 *
 * @param title          The translation key of the title to display.
 * @param icon           The icon texture to display.
 * @param translationKey The translation key of the tooltip text.
 */
class TitledBasicGuide(private val title : String, private val icon : ResourceLocation, translationKey : String)
    : Guide {
    override val level: Int = 0;    //No level requirement for this type
    override val notification: ITextComponent? = null; //No notification required
    override val tooltip: Tooltip =
        Tooltip(listOf(TooltipTextComponent(TranslationTextComponent(translationKey))));

    override fun render(screen: ScreenSkillGuide, x: Int, y : Int) {
        // Resets the tint to opaque white so the icon isn't coloured by earlier GL state.
        GlStateManager.enableTexture();
        GlStateManager.color4f(1f, 1f, 1f, 1f);

        Minecraft.func_71410_x().field_71446_o.func_110577_a(icon);

        // The icon is read from a 256x256 sheet; only its top-left 16x16 region (u = v = 0) is
        // drawn.
        AbstractGui.blit(x + 2, y + 1, 0f,0f, 16,  16, 256, 256);

        // The title holds a translation key, so it is resolved to display text before drawing.
        val titleTc = TranslationTextComponent(title).func_150254_d();

        RenderUtils.drawScaledFitText(titleTc, 1f, 120, x + 42,
            y + 5, Colors.COLOR_WHITE);
    }
}
