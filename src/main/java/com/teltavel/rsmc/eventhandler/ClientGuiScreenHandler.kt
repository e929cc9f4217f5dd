/*
 * Adds buttons to vanilla screens after their widgets are initialised. The inventory screen gets
 * two buttons: one asks the server to open equipment, and one shows a skill guide. The in-game
 * menu gets one button that opens DROPBOX_PATH through the platform helper from Util. Positions
 * are recomputed from the screen size each time the event fires.
 */
package com.teltavel.rsmc.eventhandler

import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.equipment.OpenEquipment
import com.teltavel.rsmc.screen.skills.guide.ScreenSkillGuide
import java.net.URL
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screen.IngameMenuScreen
import net.minecraft.client.gui.screen.inventory.InventoryScreen
import net.minecraft.client.gui.widget.button.Button
import net.minecraft.client.resources.I18n
import net.minecraft.util.Util
import net.minecraftforge.client.event.GuiScreenEvent
import net.minecraftforge.eventbus.api.SubscribeEvent

object ClientGuiScreenHandler {

    private const val DROPBOX_PATH = "https://downloads.example/rsmc-plugins"

    @SubscribeEvent
    fun initGui(event: GuiScreenEvent.InitGuiEvent.Post) {
        val screen = event.gui ?: return
        if(screen is InventoryScreen) {
            addInventoryButtons(event, screen)
        }
        // An inventory screen is not an IngameMenuScreen, so after its own buttons are added, the
        // method returns here.
        if(screen !is IngameMenuScreen) {
            return
        }

        // x is the centre plus 106 and y is a quarter of the height plus 80. For example, a 480 by
        // 270 screen gives 240-102+208=346 and 67+120-16-24=147.
        val button = Button(screen.width / 2 - 102 + 208, screen.height / 4 + 120 - 16 - 24, 102, 20,
            I18n.func_135052_a("gui.button.plugins.downloads"), {
                val os = Util.func_110647_a()
                os.func_195639_a(URL(DROPBOX_PATH))
            })

        event.addWidget(button)
    }

    // Above the player's inventory: the equipment window (the server opens it) and the guide of the first skill
    private fun addInventoryButtons(event: GuiScreenEvent.InitGuiEvent.Post, screen: InventoryScreen) {
        // The row sits 105 above the vertical centre. The two 86-wide buttons start 88 left of and
        // 2 right of the centre, leaving a 4-pixel gap.
        val y = screen.height / 2 - 83 - 22
        event.addWidget(Button(screen.width / 2 - 88, y, 86, 20, I18n.func_135052_a("gui.button.equipment")) {
            RSMCPacketHandler.sendToServer(OpenEquipment())
        })
        event.addWidget(Button(screen.width / 2 + 2, y, 86, 20, I18n.func_135052_a("gui.button.skill_guide")) {
            val minecraft = Minecraft.getInstance()
            // This requires the player's skill list to be non-empty, since first() is called on
            // it.
            minecraft.displayGuiScreen(ScreenSkillGuide(minecraft.field_71439_g.rsmc.skills.all.first()))
        })
    }
}
