// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.screen.inventory.DispenserScreen (only what RSMC uses).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.DispenserContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

/** The vanilla 3x3 container screen (ContainerType.GENERIC_3X3). */
public class DispenserScreen extends ContainerScreen<DispenserContainer> {
    private static final ResourceLocation DISPENSER_GUI_TEXTURES = new ResourceLocation("textures/gui/container/dispenser.png");

    public DispenserScreen(DispenserContainer container, PlayerInventory playerInventory, ITextComponent title) {
        super(container, playerInventory, title);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // Only binds the texture here; Minecraft's also blits the dispenser panel.
        minecraft.field_71446_o.func_110577_a(DISPENSER_GUI_TEXTURES);
    }
}
