/*
 * Shared GUI pieces: the bank texture location and a helper for centred, unshadowed text.
 */
package com.teltavel.rsmc.screen

import net.minecraft.client.gui.FontRenderer
import net.minecraft.util.ResourceLocation

val GUI_TEXTURE = ResourceLocation("rsmc", "textures/gui/bank.png")

object ScreenUtils {
    // Centred text without shadow, unlike AbstractGui.drawCenteredString
    fun drawCenteredString(font: FontRenderer, text: String, x: Int, y: Int, color: Int) {
        // x is the centre, so text 40 pixels wide drawn at x = 100 starts at 80.
        font.func_211126_b(text, (x - font.func_78256_a(text) / 2).toFloat(), y.toFloat(), color)
    }
}
