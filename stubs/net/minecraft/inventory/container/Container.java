// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.Container (only what RSMC uses).
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import org.jetbrains.annotations.Nullable;

/** Slots over inventories plus the vanilla click rules. Game code calls the MCP names; they delegate to the SRG names. */
public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();
    /** The slot contents last sent to the listeners. */
    private final NonNullList<ItemStack> inventoryItemStacks = NonNullList.create();
    private final List<IContainerListener> listeners = new ArrayList<>();
    public final int windowId;
    @Nullable
    private final ContainerType<?> containerType;

    protected Container(@Nullable ContainerType<?> type, int windowId) {
        this.containerType = type;
        this.windowId = windowId;
    }

    @Nullable
    public ContainerType<?> getType() {
        // Gives null when no type was given, where vanilla throws UnsupportedOperationException.
        return containerType;
    }

    /** addSlot */
    protected Slot func_75146_a(Slot slot) {
        slot.slotNumber = field_75151_b.size();
        field_75151_b.add(slot);
        inventoryItemStacks.add(ItemStack.EMPTY);
        return slot;
    }

    protected Slot addSlot(Slot slot) {
        return func_75146_a(slot);
    }

    /** getSlot */
    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public Slot getSlot(int index) {
        return func_75139_a(index);
    }

    public NonNullList<ItemStack> getInventory() {
        NonNullList<ItemStack> list = NonNullList.create();
        for (Slot slot : field_75151_b) list.add(slot.getStack());
        return list;
    }

    public void putStackInSlot(int index, ItemStack stack) {
        getSlot(index).putStack(stack);
    }

    public void addListener(IContainerListener listener) {
        // A listener added twice is ignored here; vanilla throws IllegalArgumentException instead.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
        listener.sendAllContents(this, getInventory());
        detectAndSendChanges();
    }

    /** detectAndSendChanges: tells the listeners about every slot whose stack changed since the last call. */
    public void func_75142_b() {
        // Only slots are compared; vanilla also sends the window's tracked int properties to its
        // listeners.
        for (int i = 0; i < field_75151_b.size(); i++) {
            ItemStack current = field_75151_b.get(i).getStack();
            if (!ItemStack.areItemStacksEqual(inventoryItemStacks.get(i), current)) {
                ItemStack copy = current.copy();
                inventoryItemStacks.set(i, copy);
                for (IContainerListener listener : listeners) listener.sendSlotContents(this, i, copy);
            }
        }
    }

    public void detectAndSendChanges() {
        func_75142_b();
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(PlayerEntity player);

    public boolean canInteractWith(PlayerEntity player) {
        return func_75145_c(player);
    }

    /** transferStackInSlot (shift-click) */
    public ItemStack func_82846_b(PlayerEntity player, int index) {
        // Vanilla's base method returns the slot's stack; this stub returns empty, so a subclass
        // that does not override it moves nothing on shift-click.
        return ItemStack.EMPTY;
    }

    public ItemStack transferStackInSlot(PlayerEntity player, int index) {
        return func_82846_b(player, index);
    }

    /** onContainerClosed: drops the stack held on the cursor. */
    public void func_75134_a(PlayerEntity player) {
        PlayerInventory inventory = player.inventory;
        if (!inventory.getItemStack().isEmpty()) {
            player.dropItem(inventory.getItemStack(), false);
            inventory.setItemStack(ItemStack.EMPTY);
        }
    }

    public void onContainerClosed(PlayerEntity player) {
        func_75134_a(player);
    }

    /** areItemsAndTagsEqual */
    public static boolean func_195929_a(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && ItemStack.areItemStackTagsEqual(a, b);
    }

    public static boolean areItemsAndTagsEqual(ItemStack a, ItemStack b) {
        return func_195929_a(a, b);
    }

    /** mergeItemStack: fills equal stacks in [start, end) first, then the first valid empty slot; shrinks the stack. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack target = slot.getStack();
                if (target.isEmpty() || !areItemsAndTagsEqual(stack, target)) continue;
                int max = Math.min(slot.getSlotStackLimit(), stack.getMaxStackSize());
                int n = Math.min(stack.getCount(), max - target.getCount());
                if (n > 0) {
                    stack.shrink(n);
                    target.grow(n);
                    slot.onSlotChanged();
                    moved = true;
                }
            }
        }
        if (!stack.isEmpty()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (slot.getStack().isEmpty() && slot.isItemValid(stack)) {
                    slot.putStack(stack.split(Math.min(stack.getCount(), slot.getSlotStackLimit())));
                    slot.onSlotChanged();
                    return true;
                }
            }
        }
        return moved;
    }

    protected boolean mergeItemStack(ItemStack stack, int start, int end, boolean reverse) {
        return func_75135_a(stack, start, end, reverse);
    }

    /**
     * slotClick: PICKUP (left = whole stack, right = half / one; put, take, merge, swap), QUICK_MOVE through
     * transferStackInSlot, THROW, and slot -999 (outside) drops the cursor stack. Returns a copy of the slot stack before.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        PlayerInventory inventory = player.inventory;
        ItemStack cursor = inventory.getItemStack();
        // Only PICKUP and QUICK_MOVE with button 0 or 1, and THROW, act here; SWAP, CLONE,
        // PICKUP_ALL and QUICK_CRAFT dragging change nothing and give an empty stack, unlike
        // vanilla, which handles each of them.
        if ((clickType == ClickType.PICKUP || clickType == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1)) {
            if (slotId == -999) {
                if (!cursor.isEmpty()) {
                    if (dragType == 0) {
                        player.dropItem(cursor, true);
                        inventory.setItemStack(ItemStack.EMPTY);
                    } else {
                        player.dropItem(cursor.split(1), true);
                    }
                }
                return ItemStack.EMPTY;
            }
            if (slotId < 0) return ItemStack.EMPTY;
            Slot slot = getSlot(slotId);
            if (clickType == ClickType.QUICK_MOVE) {
                if (!slot.canTakeStack(player)) return ItemStack.EMPTY;
                ItemStack result = ItemStack.EMPTY;
                for (ItemStack moved = transferStackInSlot(player, slotId);
                     !moved.isEmpty() && ItemStack.areItemsEqual(slot.getStack(), moved);
                     moved = transferStackInSlot(player, slotId)) {
                    result = moved.copy();
                }
                return result;
            }
            ItemStack slotStack = slot.getStack();
            ItemStack result = slotStack.copy();
            if (slotStack.isEmpty()) {
                if (!cursor.isEmpty() && slot.isItemValid(cursor)) {
                    int n = Math.min(dragType == 0 ? cursor.getCount() : 1, slot.getItemStackLimit(cursor));
                    slot.putStack(cursor.split(n));
                }
            } else if (slot.canTakeStack(player)) {
                if (cursor.isEmpty()) {
                    int n = dragType == 0 ? slotStack.getCount() : (slotStack.getCount() + 1) / 2;
                    inventory.setItemStack(slot.decrStackSize(n));
                    if (slot.getStack().isEmpty()) slot.putStack(ItemStack.EMPTY);
                    slot.onTake(player, inventory.getItemStack());
                } else if (slot.isItemValid(cursor)) {
                    if (areItemsAndTagsEqual(slotStack, cursor)) {
                        int max = Math.min(slot.getItemStackLimit(cursor), cursor.getMaxStackSize());
                        int n = Math.min(dragType == 0 ? cursor.getCount() : 1, max - slotStack.getCount());
                        if (n > 0) {
                            cursor.shrink(n);
                            slotStack.grow(n);
                        }
                    } else if (cursor.getCount() <= slot.getItemStackLimit(cursor)) {
                        slot.putStack(cursor);
                        inventory.setItemStack(slotStack);
                    }
                } else if (cursor.getMaxStackSize() > 1 && areItemsAndTagsEqual(slotStack, cursor)
                        && slotStack.getCount() + cursor.getCount() <= cursor.getMaxStackSize()) {
                    cursor.grow(slotStack.getCount());
                    slot.onTake(player, slot.decrStackSize(slotStack.getCount()));
                }
            }
            if (inventory.getItemStack().isEmpty()) inventory.setItemStack(ItemStack.EMPTY);
            slot.onSlotChanged();
            return result;
        }
        if (clickType == ClickType.THROW && cursor.isEmpty() && slotId >= 0) {
            Slot slot = getSlot(slotId);
            if (slot.getHasStack() && slot.canTakeStack(player)) {
                ItemStack thrown = slot.decrStackSize(dragType == 0 ? 1 : slot.getStack().getCount());
                slot.onTake(player, thrown);
                player.dropItem(thrown, true);
            }
        }
        return ItemStack.EMPTY;
    }

    public ItemStack slotClick(int slotId, int dragType, ClickType clickType, PlayerEntity player) {
        return func_184996_a(slotId, dragType, clickType, player);
    }
}
