/*
 * Draws the artisan table screen: the crafting table texture centred on screen, with a translucent
 * green bar over its arrow that grows with the container's progress.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerArtisanTable
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

/**
 * The artisan table: the crafting table's background, with the craft progress filling its arrow.
 */
class ScreenArtisanTable(container: ContainerArtisanTable, inventory: PlayerInventory, title: ITextComponent) :
    ContainerScreen<ContainerArtisanTable>(container, inventory, title) {

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        minecraft.field_71446_o.func_110577_a(TEXTURE)
        val left = (width - field_146999_f) / 2
        val top = (height - field_147000_g) / 2
        blit(left, top, 0, 0, field_146999_f, field_147000_g)
        // Progress from 0 to 1 maps to 0 to 22 pixels, so 0.5 fills 11 pixels of the 16-pixel-tall
        // area starting 90 right and 35 down.
        val progress = (field_147002_h.getProgressFloat() * 22).toInt()
        fill(left + 90, top + 35, left + 90 + progress, top + 51, PROGRESS_COLOR)
    }

    companion object {
        private val TEXTURE = ResourceLocation("textures/gui/container/crafting_table.png")
        /**
         * The 0x80 alpha makes the bar half transparent over the arrow.
         */
        private const val PROGRESS_COLOR = 0x8000FF00.toInt()
    }
}
