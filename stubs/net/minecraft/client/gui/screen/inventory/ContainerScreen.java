// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.screen.inventory.ContainerScreen (only what RSMC uses).
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.ClientResources;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;

    public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = playerInventory;
    }

    @Override
    protected void init() {
        super.init();
        field_147003_i = (width - field_146999_f) / 2;
        field_147009_r = (height - field_147000_g) / 2;
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        // Draws no slots or item stacks here, unlike Minecraft's render.
        func_146976_a(partialTicks, mouseX, mouseY);
        super.render(mouseX, mouseY, partialTicks);
        // an empty slot draws its icon from the atlas: the stand-in records the stitched sprite's name as bound
        for (Slot slot : field_147002_h.field_75151_b) {
            String icon = slot.getSlotTexture();
            if (icon != null && slot.getStack().isEmpty() && ClientResources.ATLAS.contains(new ResourceLocation(icon)))
                minecraft.field_71446_o.func_110577_a(new ResourceLocation(icon));
        }
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {}

    /**
     * Empty here; Minecraft draws the hovered slot's item tooltip.
     */
    protected void func_191948_b(int mouseX, int mouseY) {}

    @Override
    public T getContainer() {
        return field_147002_h;
    }
}
