// Stand-in for Minecraft 1.14.4 net.minecraft.inventory.container.Slot (only what RSMC uses).
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import org.jetbrains.annotations.Nullable;

/** A view of one inventory index (own button slots use negative indices). MCP names delegate to SRG names. */
public class Slot {
    private final int slotIndex;
    public final IInventory inventory;
    /** Index in the container's slot list, set by Container.addSlot. */
    public int slotNumber;
    public final int field_75223_e;
    public final int xPos;
    public final int field_75221_f;
    public final int yPos;

    public Slot(IInventory inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = this.xPos = x;
        this.field_75221_f = this.yPos = y;
    }

    /** getStack */
    public ItemStack func_75211_c() {
        return inventory.getStackInSlot(slotIndex);
    }

    public ItemStack getStack() {
        return func_75211_c();
    }

    /** putStack */
    public void func_75215_d(ItemStack stack) {
        inventory.setInventorySlotContents(slotIndex, stack);
        onSlotChanged();
    }

    public void putStack(ItemStack stack) {
        func_75215_d(stack);
    }

    /** onSlotChanged */
    public void func_75218_e() {
        inventory.markDirty();
    }

    public void onSlotChanged() {
        func_75218_e();
    }

    /** getHasStack */
    public boolean func_75216_d() {
        return !getStack().isEmpty();
    }

    public boolean getHasStack() {
        return func_75216_d();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    public boolean isItemValid(ItemStack stack) {
        return func_75214_a(stack);
    }

    /** canTakeStack */
    public boolean func_82869_a(PlayerEntity player) {
        return true;
    }

    public boolean canTakeStack(PlayerEntity player) {
        return func_82869_a(player);
    }

    /** onTake */
    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack) {
        onSlotChanged();
        return stack;
    }

    public ItemStack onTake(PlayerEntity player, ItemStack stack) {
        return func_190901_a(player, stack);
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int amount) {
        return inventory.decrStackSize(slotIndex, amount);
    }

    public ItemStack decrStackSize(int amount) {
        return func_75209_a(amount);
    }

    /** getSlotStackLimit */
    public int func_75219_a() {
        return inventory.getInventoryStackLimit();
    }

    public int getSlotStackLimit() {
        return func_75219_a();
    }

    public int getItemStackLimit(ItemStack stack) {
        return getSlotStackLimit();
    }

    /** getSlotTexture: the sprite the screen draws while the slot is empty, or null */
    @Nullable
    public String func_178171_c() {
        return null;
    }

    @Nullable
    public String getSlotTexture() {
        return func_178171_c();
    }
}
