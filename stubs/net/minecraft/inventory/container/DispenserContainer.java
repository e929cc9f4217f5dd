// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.DispenserContainer (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;

/** The vanilla 3x3 container: slots 0-8 the grid, 9-35 the player's main inventory, 36-44 the hotbar. */
public class DispenserContainer extends Container {
    private final IInventory inventory;

    public DispenserContainer(int windowId, PlayerInventory playerInventory) {
        this(windowId, playerInventory, new Inventory(9));
    }

    public DispenserContainer(int windowId, PlayerInventory playerInventory, IInventory inventory) {
        super(ContainerType.GENERIC_3X3, windowId);
        // Vanilla first checks that the inventory holds at least 9 slots and throws otherwise;
        // this stub skips that check, so a smaller inventory is accepted here.
        this.inventory = inventory;
        inventory.openInventory(playerInventory.player);
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
                addSlot(new Slot(inventory, x + y * 3, 62 + x * 18, 17 + y * 18));
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 9; x++)
                addSlot(new Slot(playerInventory, x + y * 9 + 9, 8 + x * 18, 84 + y * 18));
        for (int x = 0; x < 9; x++)
            addSlot(new Slot(playerInventory, x, 8 + x * 18, 142));
    }

    @Override
    public boolean func_75145_c(PlayerEntity player) {
        return inventory.isUsableByPlayer(player);
    }

    /** Grid -> player inventory, player inventory -> grid. */
    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        Slot slot = getSlot(index);
        if (!slot.getHasStack()) return ItemStack.EMPTY;
        ItemStack stack = slot.getStack();
        ItemStack result = stack.copy();
        if (index < 9 ? !mergeItemStack(stack, 9, 45, true) : !mergeItemStack(stack, 0, 9, false))
            return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.putStack(ItemStack.EMPTY);
        else slot.onSlotChanged();
        if (stack.getCount() == result.getCount()) return ItemStack.EMPTY;
        slot.onTake(player, stack);
        return result;
    }

    @Override
    public void func_75134_a(PlayerEntity player) {
        super.func_75134_a(player);
        inventory.closeInventory(player);
    }
}
