// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.ItemStackHelper (only what RSMC uses).
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    /** Splits up to count items off the stack at index. */
    public static ItemStack getAndSplit(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).isEmpty() && count > 0
                ? stacks.get(index).split(count) : ItemStack.EMPTY;
    }

    /** Takes the whole stack at index out, leaving EMPTY. */
    public static ItemStack getAndRemove(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.EMPTY) : ItemStack.EMPTY;
    }

    /** Writes the non-empty stacks as "Items": [{Slot, id, Count, tag}...]. */
    public static CompoundNBT saveAllItems(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = new ListNBT();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).isEmpty()) continue;
            CompoundNBT tag = new CompoundNBT();
            tag.putInt("Slot", i);
            list.add(stacks.get(i).write(tag));
        }
        nbt.put("Items", list);
        return nbt;
    }

    public static void loadAllItems(CompoundNBT nbt, NonNullList<ItemStack> stacks) {
        ListNBT list = nbt.getList("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundNBT tag = list.getCompound(i);
            int slot = tag.getInt("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, ItemStack.read(tag));
        }
    }
}
