// Stand-in for Minecraft 1.14.4 net.minecraft.item.IDyeableArmorItem (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

public interface IDyeableArmorItem {
    /** getColor: tag display.color, else leather brown. */
    default int func_200886_f(ItemStack stack) {
        CompoundNBT display = stack.getTag() == null ? null : stack.getTag().getCompound("display");
        return display != null && display.contains("color", 99) ? display.getInt("color") : 0xA06540;
    }
}
