/*
 * Draws a framed tooltip box near the mouse and stacks a list of TooltipItem entries inside it.
 * The box takes its width from the widest item and its height from the summed item heights plus 2
 * pixels per item. render turns off some GL state, keeps the box on screen, paints background and
 * border rectangles through fillGradient, then has each item draw itself from top to bottom.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats

class Tooltip(private val items: List<TooltipItem>) {
    /**
     * The widest item sets the width, and maxOf throws on an empty list, so a Tooltip needs at
     * least one item.
     */
    private val width
        get() = items.maxOf { it.width }

    /**
     * Each item adds a 2 pixel gap, which matches the yOffset step in render; items of height 16
     * and 8 give 16 + 8 + 2 * 2 = 28.
     */
    private val height
        get() = items.sumOf { it.height } + items.count() * 2

    fun render(mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int, backgroundColor: Int, borderColorStart: Int, borderColorEnd: Int) {
        GlStateManager.disableRescaleNormal()
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        RenderHelper.func_74518_a()
        val x = mouseX + 12
        val y = mouseY - 12
        val width = this.width;
        val height = this.height;
        // The box moves left or up only when it would overflow; for example, screenWidth 320,
        // width 100 and mouseX 250 give x 262, and 362 > 320, so renderX is 220.
        val renderX = if (x + width > screenWidth) screenWidth - width else x
        val renderY = if (y + height + 6 > screenHeight) screenHeight - height - 12 else y
        // The five background fills make a body with one-pixel strips on each side, so the outer
        // corners stay unpainted.
        fillGradient(renderX - 3, renderY - 4, renderX + width + 3, renderY - 3, backgroundColor, backgroundColor)
        fillGradient(renderX - 3, renderY + height + 3, renderX + width + 3, renderY + height + 4, backgroundColor, backgroundColor)
        fillGradient(renderX - 3, renderY - 3, renderX + width + 3, renderY + height + 3, backgroundColor, backgroundColor)
        fillGradient(renderX - 4, renderY - 3, renderX - 3, renderY + height + 3, backgroundColor, backgroundColor)
        fillGradient(renderX + width + 3, renderY - 3, renderX + width + 4, renderY + height + 3, backgroundColor, backgroundColor)
        // The side border lines fade from borderColorStart to borderColorEnd, while the top and
        // bottom lines each use a single colour, so the frame reads as one vertical gradient.
        fillGradient(renderX - 3, renderY - 3 + 1, renderX - 3 + 1, renderY + height + 3 - 1, borderColorStart, borderColorEnd)
        fillGradient(
                renderX + width + 2,
                renderY - 3 + 1,
                renderX + width + 3,
                renderY + height + 3 - 1,
                borderColorStart,
                borderColorEnd
        )
        fillGradient(renderX - 3, renderY - 3, renderX + width + 3, renderY - 3 + 1, borderColorStart, borderColorStart)
        fillGradient(renderX - 3, renderY + height + 2, renderX + width + 3, renderY + height + 3, borderColorEnd, borderColorEnd)
        var yOffset = 0
        items.forEach { it ->
            it.render(renderX, renderY + yOffset, borderColorStart)
            yOffset += it.height + 2
        }
        GlStateManager.enableLighting()
        GlStateManager.enableDepthTest()
        GlStateManager.enableRescaleNormal()
    }

    /**
     * Fills a rectangle with a vertical gradient: the two top vertices get rgb1 and alpha1, the
     * two bottom ones get rgb2 and alpha2, and only the low 24 bits of each rgb are used. For
     * example, rgb1 0x5000FF yields r1 80/255, g1 0 and b1 1.0. Blend, texture and alpha-test
     * state is switched for the draw and switched back afterwards.
     */
    private fun fillGradient(
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            rgb1: Int,
            rgb2: Int,
            alpha1: Int = 255,
            alpha2: Int = 255
    ) {
        GlStateManager.disableTexture()
        GlStateManager.enableBlend()
        GlStateManager.disableAlphaTest()
        GlStateManager.blendFuncSeparate(
                GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
                GlStateManager.SourceFactor.ONE,
                GlStateManager.DestFactor.ZERO
        )
        GlStateManager.shadeModel(7425)
        val tessellator = Tessellator.func_178181_a()
        val builder = tessellator.func_178180_c()
        builder.func_181668_a(7, DefaultVertexFormats.field_181706_f)
        var r1 = (rgb1 shr 16 and 255).toFloat() / 255.0f
        var g1 = (rgb1 shr 8 and 255).toFloat() / 255.0f
        var b1 = (rgb1 and 255).toFloat() / 255.0f
        var a1 = (alpha1).toFloat() / 255.0f
        builder.func_181662_b(right.toDouble(), top.toDouble(), 0.0).func_181666_a(r1, g1, b1, a1).func_181675_d()
        builder.func_181662_b(left.toDouble(), top.toDouble(), 0.0).func_181666_a(r1, g1, b1, a1).func_181675_d()

        var r2 = (rgb2 shr 16 and 255).toFloat() / 255.0f
        var g2 = (rgb2 shr 8 and 255).toFloat() / 255.0f
        var b2 = (rgb2 and 255).toFloat() / 255.0f
        var a2 = (alpha2).toFloat() / 255.0f
        builder.func_181662_b(left.toDouble(), bottom.toDouble(), 0.0).func_181666_a(r2, g2, b2, a2).func_181675_d()
        builder.func_181662_b(right.toDouble(), bottom.toDouble(), 0.0).func_181666_a(r2, g2, b2, a2).func_181675_d()

        tessellator.func_78381_a()
        GlStateManager.shadeModel(7424)
        GlStateManager.disableBlend()
        GlStateManager.enableAlphaTest()
        GlStateManager.enableTexture()
    }
}
