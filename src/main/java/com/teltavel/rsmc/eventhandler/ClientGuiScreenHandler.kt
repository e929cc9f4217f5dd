package com.teltavel.rsmc.eventhandler

import java.net.URL
import net.minecraft.client.gui.screen.IngameMenuScreen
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
        if(screen !is IngameMenuScreen) {
            return
        }

        val button = Button(screen.width / 2 - 102 + 208, screen.height / 4 + 120 - 16 - 24, 102, 20,
            I18n.func_135052_a("gui.button.plugins.downloads"), {
                val os = Util.func_110647_a()
                os.func_195639_a(URL(DROPBOX_PATH))
            })

        event.addWidget(button)
    }
}
