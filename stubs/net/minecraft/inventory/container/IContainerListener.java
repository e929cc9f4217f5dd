// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.IContainerListener (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Told about a container's slot contents (vanilla: the server player, which sends them to its client). */
public interface IContainerListener {
    void sendAllContents(Container container, NonNullList<ItemStack> items);

    void sendSlotContents(Container container, int slot, ItemStack stack);

    default void sendWindowProperty(Container container, int property, int value) {
    }
}
