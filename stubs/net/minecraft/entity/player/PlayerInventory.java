// Stand-in for Minecraft 1.14.4 net.minecraft.entity.player.PlayerInventory (only what RSMC uses).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.util.INameable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/** IInventory view: 0-35 main (0-8 hotbar), 36-39 armour FEET..HEAD, 40 off hand. The cursor stack is kept apart. */
public class PlayerInventory implements IInventory, INameable {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> mainInventory = field_70462_a;
    public final NonNullList<ItemStack> field_70460_b = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armorInventory = field_70460_b;
    public final NonNullList<ItemStack> field_184439_c = NonNullList.withSize(1, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = field_184439_c;
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(mainInventory, armorInventory, offHandInventory);
    public final PlayerEntity field_70458_d;
    public final PlayerEntity player;
    /** The selected hotbar slot (0-8). */
    public int currentItem;
    private ItemStack itemStack = ItemStack.EMPTY;

    public PlayerInventory(PlayerEntity player) {
        this.field_70458_d = this.player = player;
    }

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory.get(currentItem) : ItemStack.EMPTY;
    }

    /** getItemStack: the stack on the mouse cursor */
    public ItemStack func_70445_o() {
        return itemStack;
    }

    public ItemStack getItemStack() {
        return func_70445_o();
    }

    /** setItemStack */
    public void func_70437_b(ItemStack stack) {
        itemStack = stack;
    }

    public void setItemStack(ItemStack stack) {
        func_70437_b(stack);
    }

    public int getFirstEmptyStack() {
        for (int i = 0; i < mainInventory.size(); i++) if (mainInventory.get(i).isEmpty()) return i;
        return -1;
    }

    /** Merges the stack into equal main stacks, then empty main slots; shrinks it. True if anything was taken. */
    public boolean func_70441_a(ItemStack stack) {
        // Merging here tries only main slots in index order, whereas vanilla first tries the
        // selected hotbar stack and then the off-hand stack.
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        for (ItemStack target : mainInventory) {
            if (stack.isEmpty()) break;
            if (target.isEmpty() || !stack.isStackable() || !ItemStack.areItemsEqual(target, stack) || !ItemStack.areItemStackTagsEqual(target, stack)) continue;
            int n = Math.min(stack.getCount(), Math.min(target.getMaxStackSize(), getInventoryStackLimit()) - target.getCount());
            if (n > 0) {
                target.grow(n);
                stack.shrink(n);
            }
        }
        for (int slot = getFirstEmptyStack(); !stack.isEmpty() && slot >= 0; slot = getFirstEmptyStack())
            mainInventory.set(slot, stack.split(Math.min(stack.getMaxStackSize(), getInventoryStackLimit())));
        return stack.getCount() < before;
    }

    public boolean addItemStackToInventory(ItemStack stack) {
        return func_70441_a(stack);
    }

    /** The list holding IInventory index i, and i's position in it (in index[0]). */
    private NonNullList<ItemStack> listFor(int[] index) {
        for (NonNullList<ItemStack> list : allInventories) {
            if (index[0] < list.size()) return list;
            index[0] -= list.size();
        }
        return null;
    }

    @Override
    public int func_70302_i_() {
        return mainInventory.size() + armorInventory.size() + offHandInventory.size();
    }

    @Override
    public boolean func_191420_l() {
        return allInventories.stream().allMatch(list -> list.stream().allMatch(ItemStack::isEmpty));
    }

    @Override
    public ItemStack func_70301_a(int index) {
        int[] i = {index};
        NonNullList<ItemStack> list = index < 0 ? null : listFor(i);
        return list == null ? ItemStack.EMPTY : list.get(i[0]);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        int[] i = {index};
        NonNullList<ItemStack> list = index < 0 ? null : listFor(i);
        return list == null ? ItemStack.EMPTY : ItemStackHelper.getAndSplit(list, i[0], count);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        int[] i = {index};
        NonNullList<ItemStack> list = index < 0 ? null : listFor(i);
        return list == null ? ItemStack.EMPTY : ItemStackHelper.getAndRemove(list, i[0]);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        int[] i = {index};
        NonNullList<ItemStack> list = index < 0 ? null : listFor(i);
        if (list != null) list.set(i[0], stack);
    }

    /**
     * Empty here; vanilla markDirty counts each change in the inventory's timesChanged.
     */
    @Override
    public void func_70296_d() {
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        // Other players are always refused here, and so is a dead owner; vanilla instead refuses
        // only when the owner is removed or the asking player is more than 8 blocks away.
        return player == this.player && player.isAlive();
    }

    @Override
    public void func_174888_l() {
        allInventories.forEach(NonNullList::clear);
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new TranslationTextComponent("container.inventory");
    }
}
