// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.screen.inventory.InventoryScreen (only what RSMC uses).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.util.text.TranslationTextComponent;

/** The player's own inventory window, which the client opens over the player's container. */
public class InventoryScreen extends ContainerScreen<PlayerContainer> {
    /**
     * Empty here; the game draws the window background.
     */
    public InventoryScreen(PlayerEntity player) {
        super((PlayerContainer) player.container, player.inventory, new TranslationTextComponent("container.crafting"));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {}
}
