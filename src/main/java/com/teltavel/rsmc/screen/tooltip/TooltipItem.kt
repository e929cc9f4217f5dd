package com.teltavel.rsmc.screen.tooltip

/**
 * One part of a tooltip, stacked under the previous part
 */
interface TooltipItem {
    val width: Int
    val height: Int

    fun render(x: Int, y: Int, textColor: Int)
}
