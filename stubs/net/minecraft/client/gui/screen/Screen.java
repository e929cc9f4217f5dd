// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.screen.Screen (only what RSMC uses).
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class Screen extends AbstractGui implements IGuiEventListener {
    protected final ITextComponent title;
    protected final List<IGuiEventListener> children = new ArrayList<>();
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected ItemRenderer itemRenderer;
    public int width;
    public int height;
    protected FontRenderer font;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    /** The widgets the screen shows (buttons and those Forge listeners added). */
    public List<Widget> getButtons() {
        return buttons;
    }

    public List<IGuiEventListener> children() {
        return children;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) button.render(mouseX, mouseY, partialTicks);
    }

    /**
     * Always false here; in Minecraft, Escape closes the screen and returns true.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    /** Opens the screen at the given size: init(), then Forge's InitGuiEvent.Post on the Forge bus. */
    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.itemRenderer = minecraft.func_175599_af();
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        buttons.clear();
        children.clear();
        init();
        // Only Post is posted here; Forge also posts InitGuiEvent.Pre before init().
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, this::addButton));
    }

    protected void init() {}

    /**
     * Draws nothing here, unlike Minecraft's darkened or dirt background.
     */
    public void renderBackground() {}
}
