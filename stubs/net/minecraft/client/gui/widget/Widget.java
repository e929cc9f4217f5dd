// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.widget.Widget (only what RSMC uses).
package net.minecraft.client.gui.widget;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
    public int x;
    public int y;
    protected int width;
    protected int height;
    public boolean active = true;
    private String message;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Draws nothing here; Minecraft's draws the widget texture and its message.
     */
    public void render(int mouseX, int mouseY, float partialTicks) {}
}
