// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.ItemStackHelper (only what RSMC uses).
package net.minecraft.inventory;

import java.util.List;
import net.minecraft.item.ItemStack;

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
}
