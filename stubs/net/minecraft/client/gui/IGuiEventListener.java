// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.IGuiEventListener (only what RSMC uses).
package net.minecraft.client.gui;

public interface IGuiEventListener {
    default boolean mouseScrolled(double mouseX, double mouseY, double delta) {
        return false;
    }
}
