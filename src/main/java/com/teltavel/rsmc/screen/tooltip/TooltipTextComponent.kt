/*
 * Shows a text component as lines split on underscores in its func_150254_d string, with one line
 * every 10 pixels.
 */
package com.teltavel.rsmc.screen.tooltip

import net.minecraft.client.Minecraft
import net.minecraft.util.text.ITextComponent

class TooltipTextComponent(private val component: ITextComponent) : TooltipItem {
    override val width
        get() = this.splitText.maxOf { Minecraft.func_71410_x().field_71466_p.func_78256_a(it) }

    /**
     * The last line drops the trailing gap, so three lines take 3 * 10 - 2 = 28 pixels.
     */
    override val height
        get() = this.splitText.size * 10 - 2

    private val splitText
        get() = this.component.func_150254_d().split("_")

    override fun render(x: Int, y: Int, textColor: Int) {
        val font = Minecraft.func_71410_x().field_71466_p
        this.splitText.forEachIndexed { index, text ->
            font.func_211126_b(text, x.toFloat(), y.toFloat() + index * 10, textColor)
        }
    }
}
