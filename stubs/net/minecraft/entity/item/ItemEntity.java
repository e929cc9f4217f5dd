// Stand-in for Minecraft 1.14.4 net.minecraft.entity.item.ItemEntity (only what RSMC uses).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/** A dropped stack lying in the world. */
public class ItemEntity extends Entity {
    /**
     * Adds no tick behaviour, so it does not age, merge or despawn as Minecraft's dropped item
     * does.
     */
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, world);
        setPosition(x, y, z);
        setItem(stack);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        item = stack;
    }

    public void setPickupDelay(int ticks) {
        pickupDelay = ticks;
    }

    @Override
    protected void writeAdditional(CompoundNBT nbt) {
        // Writes no age, health, owner or thrower, which Minecraft also saves.
        nbt.putInt("PickupDelay", pickupDelay);
        if (!item.isEmpty()) nbt.put("Item", item.write(new CompoundNBT()));
    }

    @Override
    protected void readAdditional(CompoundNBT nbt) {
        pickupDelay = nbt.getInt("PickupDelay");
        setItem(ItemStack.read(nbt.getCompound("Item")));
    }
}
