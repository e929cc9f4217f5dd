/*
 * Draws a grid of 18-pixel item slots, where a slot may hold several alternative stacks that take
 * turns being shown. The secondary constructor wraps each stack in its own one-element array, so
 * every slot then shows one fixed stack. The size comes only from rows and cols; with the
 * defaults, three stacks give a 54 by 18 item.
 */
package com.teltavel.rsmc.screen.tooltip

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.AbstractGui
import net.minecraft.client.renderer.RenderHelper
import net.minecraft.item.ItemStack

class TooltipItemStacks(
        private val stacks: Array<Array<ItemStack>>,
        private val rows: Int = 1,
        private val cols: Int = stacks.size
) : TooltipItem {
    constructor(stacks: Array<ItemStack>, rows: Int = 1, cols: Int = stacks.size) : this(
            Array(stacks.size) {
                arrayOf(
                        stacks[it]
                )
            }, rows, cols
    )

    private val fontRenderer
        get() = Minecraft.func_71410_x().field_71466_p

    private val itemRenderer
        get() = Minecraft.func_71410_x().func_175599_af()

    override val width
        get() = 18 * cols

    override val height
        get() = 18 * rows

    override fun render(x: Int, y: Int, textColor: Int) {
        GlStateManager.pushMatrix()
        GlStateManager.translatef(0F, 0F, 32F)
        GlStateManager.color3f(1F, 1F, 1F)
        RenderHelper.func_74520_c()

        val world = Minecraft.func_71410_x().field_71441_e

        val fontRenderer = this.fontRenderer
        val itemRenderer = this.itemRenderer
        // Alternative stacks in a slot cycle once every 20 ticks
        val baseRenderIndex = world.func_82737_E() / 20

        for (row in 0 until rows) {
            val yOffset = row * 18
            val yRender = y + yOffset + 1
            for (col in 0 until cols) {
                val xOffset = col * 18
                val xRender = x + xOffset + 1
                AbstractGui.fill(xRender, yRender, xRender + 16, yRender + 16, 0x60FFFFFF)

                // Slots are read row by row as row * cols + col, and indices past the end of
                // stacks fall back to ItemStack.field_190927_a.
                val stackList = stacks.getOrNull(row * cols + col) ?: arrayOf(ItemStack.field_190927_a)
                // Every inner array must be non-empty because its size is the divisor; at world
                // time 130 the base index is 6, so a slot with four alternatives shows index 2.
                val renderIndex = (baseRenderIndex % stackList.size).toInt()
                val stack = stackList[renderIndex]
                val font = stack.func_77973_b().getFontRenderer(stack) ?: fontRenderer

                itemRenderer.func_180450_b(stack, xRender, yRender)

                // A count label is drawn only when the stack's func_190916_E value is above 1, and
                // it uses the item's own font when the item supplies one.
                if (stack.func_190916_E() > 1) {
                    itemRenderer.func_180453_a(font, stack, xRender, yRender, stack.func_190916_E().toString())
                }
            }
        }
        GlStateManager.popMatrix()
    }
}
