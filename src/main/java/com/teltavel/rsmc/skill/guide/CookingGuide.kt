/*
 * Shows a cooking recipe in the skill guide, taking the required level, the input stacks and the
 * first output from the recipe, with the description key chosen by the type string. render draws
 * that output, the level coloured green or red by the player's effective skill level, and the
 * output's name.
 */
package com.teltavel.rsmc.skill.guide

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.recipe.cooking.CookingRecipe
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import com.teltavel.rsmc.screen.tooltip.Tooltip
import com.teltavel.rsmc.screen.tooltip.TooltipItemStacks
import com.teltavel.rsmc.screen.tooltip.TooltipTextComponent
import com.teltavel.rsmc.util.RenderUtils
import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent
import net.minecraft.util.text.TranslationTextComponent

class CookingGuide(
    recipe: CookingRecipe,
    type: String
) : Guide {
    override val tooltip: Tooltip = Tooltip(
        listOf(
            TooltipTextComponent(TranslationTextComponent("guide.cooking.description.$type")),
            TooltipItemStacks(recipe.inputs),
        )
    )

    override val level: Int = recipe.requirements.level
    /**
     * A getter builds a new component on each access, and it reads output only after construction,
     * since output is initialised below this line and is still unset while the earlier
     * initialisers run.
     */
    override val notification: ITextComponent?
        get() = TranslationTextComponent("guide.cooking.notification", output.func_200301_q())

    /**
     * first() throws when the recipe has no outputs, so construction fails for such a recipe.
     */
    private val output: ItemStack = recipe.outputs.first()

    override fun render(screen: ScreenSkillGuide, x: Int, y: Int) {
        GlStateManager.enableTexture()
        GlStateManager.color4f(1f, 1f, 1f, 1f)

        val xRender = x + 1
        val yRender = y + 1

        val fontRenderer = Minecraft.func_71410_x().field_71466_p
        val minecraft = Minecraft.func_71410_x()
        val itemRenderer = minecraft.func_175599_af()

        RenderHelper.func_74520_c()

        val font = output.func_77973_b().getFontRenderer(output) ?: fontRenderer
        itemRenderer.func_180450_b(output, xRender, yRender)

        if (output.func_190916_E() > 1) {
            itemRenderer.func_180453_a(font, output, xRender, yRender, output.func_190916_E().toString())
        }

        // Negative levels are shown and compared as 0.
        val level = level.coerceAtLeast(0)
        val playerHasLevel = screen.skill.effectiveLevel >= level

        // Level is right-aligned ending at x + 38
        val levelString = level.toString()
        val levelWidth = fontRenderer.func_78256_a(levelString)
        fontRenderer.func_211126_b(
            levelString,
            (x + 38) - levelWidth.toFloat(), y.toFloat() + 5,
            if (playerHasLevel) Colors.COLOR_DARK_GREEN else Colors.COLOR_DARK_RED
        )

        RenderUtils.drawScaledFitText(
            output.func_200301_q().func_150254_d(),
            1f,
            120,
            x + 42,
            y + 5,
            Colors.COLOR_WHITE
        )
    }
}
