// Stand-in for Minecraft 1.14.4 net.minecraft.client.gui.IHasContainer (only what RSMC uses).
package net.minecraft.client.gui;

import net.minecraft.inventory.container.Container;

public interface IHasContainer<T extends Container> {
    T getContainer();
}
