package com.teltavel.rsmc.util

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft

object RenderUtils {
    // Draws the text at the given scale, centred on x
    fun drawCenteredScaledText(scale: Float, text: String, x: Int, y: Int, color: Int) {
        val font = Minecraft.func_71410_x().field_71466_p
        drawScaledText(text, scale, x - font.func_78256_a(text) * scale / 2, y.toFloat(), color)
    }

    // Draws the text at the given scale, shrunk further so it is at most maxWidth wide
    fun drawScaledFitText(text: String, scale: Float, maxWidth: Int, x: Int, y: Int, color: Int) {
        val width = Minecraft.func_71410_x().field_71466_p.func_78256_a(text)
        val fitScale = if (width * scale > maxWidth) maxWidth.toFloat() / width else scale
        drawScaledText(text, fitScale, x.toFloat(), y.toFloat(), color)
    }

    private fun drawScaledText(text: String, scale: Float, x: Float, y: Float, color: Int) {
        GlStateManager.pushMatrix()
        GlStateManager.scalef(scale, scale, 1f)
        Minecraft.func_71410_x().field_71466_p.func_211126_b(text, x / scale, y / scale, color)
        GlStateManager.popMatrix()
    }
}
