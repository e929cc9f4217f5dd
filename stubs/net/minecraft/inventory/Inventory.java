// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.Inventory (only what RSMC uses).
package net.minecraft.inventory;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import java.util.ArrayList;
import java.util.List;

/** A plain fixed-size IInventory; its listeners hear each change. */
public class Inventory implements IInventory {
    private final NonNullList<ItemStack> items;
    private final List<IInventoryChangedListener> listeners = new ArrayList<>();

    public Inventory(int size) {
        items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int func_70302_i_() {
        return items.size();
    }

    @Override
    public boolean func_191420_l() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack result = ItemStackHelper.getAndSplit(items, index, count);
        if (!result.isEmpty()) markDirty();
        return result;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return ItemStackHelper.getAndRemove(items, index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        items.set(index, stack);
        if (!stack.isEmpty() && stack.getCount() > getInventoryStackLimit()) stack.setCount(getInventoryStackLimit());
        markDirty();
    }

    public void addListener(IInventoryChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void func_70296_d() {
        listeners.forEach(listener -> listener.onInventoryChanged(this));
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return true;
    }

    @Override
    public void func_174888_l() {
        items.clear();
        markDirty();
    }
}
