// Stand-in for Minecraft 1.14.4 net.minecraft.item.ItemGroup (only what RSMC uses).
package net.minecraft.item;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

/** A creative tab; lists the registered items whose group it is. */
public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) {
        this.label = label;
    }

    public String getTranslationKey() {
        return "itemGroup." + label;
    }

    public ItemStack createIcon() {
        return ItemStack.EMPTY;
    }

    /** Every registered item adds its stacks for this group. */
    public void fill(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS.getValues()) item.fillItemGroup(this, items);
    }
}
