/*
 * Shows the equipment container with a button on each side. The buttons send a CycleFightingStyle
 * packet to the server with direction -1 or 1, and nothing is changed locally. The title line
 * reads the fighting style name from the client player's data on every draw.
 */
package com.teltavel.rsmc.screen

import com.teltavel.rsmc.container.ContainerEquipment
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.equipment.CycleFightingStyle
import net.minecraft.client.gui.screen.inventory.ContainerScreen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.entity.player.PlayerInventory
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.ITextComponent

/**
 * The equipment on a two-row chest background; beside it two buttons cycle the fighting style, shown on the title line.
 */
class ScreenEquipment(container: ContainerEquipment, inventory: PlayerInventory, title: ITextComponent) :
    ContainerScreen<ContainerEquipment>(container, inventory, title) {

    init {
        // Set to 150 before init, enough for the two blits below, 53 + 96 = 149 rows.
        field_147000_g = 150
    }

    override fun init() {
        super.init()
        // The left button sits 24 pixels left of the background and the right one 4 pixels past
        // its right edge, both 26 down.
        addButton(Button(field_147003_i - 24, field_147009_r + 26, 20, 20, "<") {
            RSMCPacketHandler.sendToServer(CycleFightingStyle(-1))
        })
        addButton(Button(field_147003_i + field_146999_f + 4, field_147009_r + 26, 20, 20, ">") {
            RSMCPacketHandler.sendToServer(CycleFightingStyle(1))
        })
    }

    override fun func_146976_a(partialTicks: Float, mouseX: Int, mouseY: Int) {
        minecraft.field_71446_o.func_110577_a(TEXTURE)
        // The top 53 rows of the chest texture are joined to its lower 96 rows, starting at 126,
        // which leaves out the middle rows.
        blit(field_147003_i, field_147009_r, 0, 0, field_146999_f, 53)
        blit(field_147003_i, field_147009_r + 53, 0, 126, field_146999_f, 96)
    }

    override fun func_146979_b(mouseX: Int, mouseY: Int) {
        font.func_211126_b(title.func_150254_d(), 8f, 6f, 4210752)
        val style = minecraft.field_71439_g.rsmc.equipment.fightingStyle.name
        // Subtracting the text width right-aligns the style 8 pixels from the edge.
        font.func_211126_b(style, (field_146999_f - 8 - font.func_78256_a(style)).toFloat(), 6f, 4210752)
    }

    companion object {
        private val TEXTURE = ResourceLocation("textures/gui/container/generic_54.png")
    }
}
