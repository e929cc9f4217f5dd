// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.IInventoryChangedListener (only what RSMC uses).
package net.minecraft.inventory;

public interface IInventoryChangedListener {
    void onInventoryChanged(IInventory inventory);
}
