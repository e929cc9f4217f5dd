// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.ClickType (only what RSMC uses).
package net.minecraft.inventory.container;

public enum ClickType {
    PICKUP, QUICK_MOVE, SWAP, CLONE, THROW, QUICK_CRAFT, PICKUP_ALL
}
