// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.IInventory (only what RSMC uses).
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

/** Implementors write the SRG-named methods; game code calls the MCP names, which delegate to them. */
public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** isEmpty */
    boolean func_191420_l();

    /** getStackInSlot */
    ItemStack func_70301_a(int index);

    /** decrStackSize: removes up to count items from the slot and returns them */
    ItemStack func_70298_a(int index, int count);

    /** removeStackFromSlot */
    ItemStack func_70304_b(int index);

    /** setInventorySlotContents */
    void func_70299_a(int index, ItemStack stack);

    /** markDirty */
    void func_70296_d();

    /** isUsableByPlayer */
    boolean func_70300_a(PlayerEntity player);

    /** clear */
    void func_174888_l();

    /** getInventoryStackLimit */
    default int func_70297_j_() {
        return 64;
    }

    /** isItemValidForSlot */
    default boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    default int getSizeInventory() {
        return func_70302_i_();
    }

    default boolean isEmpty() {
        return func_191420_l();
    }

    default ItemStack getStackInSlot(int index) {
        return func_70301_a(index);
    }

    default ItemStack decrStackSize(int index, int count) {
        return func_70298_a(index, count);
    }

    default ItemStack removeStackFromSlot(int index) {
        return func_70304_b(index);
    }

    default void setInventorySlotContents(int index, ItemStack stack) {
        func_70299_a(index, stack);
    }

    default void markDirty() {
        func_70296_d();
    }

    default boolean isUsableByPlayer(PlayerEntity player) {
        return func_70300_a(player);
    }

    default void clear() {
        func_174888_l();
    }

    default int getInventoryStackLimit() {
        return func_70297_j_();
    }

    default boolean isItemValidForSlot(int index, ItemStack stack) {
        return func_94041_b(index, stack);
    }

    default void openInventory(PlayerEntity player) {
    }

    default void closeInventory(PlayerEntity player) {
    }
}
