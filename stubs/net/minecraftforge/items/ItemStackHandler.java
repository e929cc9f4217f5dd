// Stand-in for Forge net.minecraftforge.items.ItemStackHandler (only what RSMC uses).
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundNBT> {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b() || !isItemValid(slot, stack)) return stack;
        ItemStack existing = stacks.get(slot);
        int limit = Math.min(getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            if (!ItemStack.func_179545_c(existing, stack) || !ItemStack.func_77970_a(existing, stack)) return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0) return stack;
        int moved = Math.min(limit, stack.func_190916_E());
        if (!simulate) {
            if (existing.func_190926_b()) {
                ItemStack copy = stack.func_77946_l();
                copy.func_190920_e(moved);
                stacks.set(slot, copy);
            } else {
                existing.func_190920_e(existing.func_190916_E() + moved);
            }
            onContentsChanged(slot);
        }
        if (moved == stack.func_190916_E()) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - moved);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        if (amount <= 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        // Unlike Forge, the amount is not also capped at the stack's maximum size.
        int taken = Math.min(amount, existing.func_190916_E());
        ItemStack result = existing.func_77946_l();
        result.func_190920_e(taken);
        if (!simulate) {
            if (taken == existing.func_190916_E()) stacks.set(slot, ItemStack.field_190927_a);
            else existing.func_190920_e(existing.func_190916_E() - taken);
            onContentsChanged(slot);
        }
        return result;
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {
    }

    @Override
    public CompoundNBT serializeNBT() {
        ListNBT items = new ListNBT();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            CompoundNBT tag = stacks.get(i).serializeNBT();
            tag.func_74768_a("Slot", i);
            items.add(tag);
        }
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_218657_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt) {
        // Without a Size tag the existing stacks stay and only the listed slots are overwritten,
        // whereas Forge clears every slot first.
        if (nbt.func_74764_b("Size")) stacks = NonNullList.func_191197_a(nbt.func_74762_e("Size"), ItemStack.field_190927_a);
        ListNBT items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            CompoundNBT tag = items.func_150305_b(i);
            // Unlike Forge, which skips a slot number outside the handler's size, such a tag
            // throws here, and no onLoad hook runs after loading.
            stacks.set(tag.func_74762_e("Slot"), ItemStack.func_199557_a(tag));
        }
    }
}
