// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.screen.IngameMenuScreen (only what RSMC uses).
package net.minecraft.client.gui.screen;

import net.minecraft.util.text.TranslationTextComponent;

public class IngameMenuScreen extends Screen {
    public IngameMenuScreen(boolean isFullMenu) {
        super(new TranslationTextComponent(isFullMenu ? "menu.game" : "menu.paused"));
    }
}
