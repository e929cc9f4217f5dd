// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.color.ItemColors (only what RSMC uses).
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

/** The registered item colour handlers; an item without one is white (-1). */
public class ItemColors {
    private final Map<Item, IItemColor> colors = new HashMap<>();

    public int func_186728_a(ItemStack stack, int tintIndex) {
        IItemColor color = colors.get(stack.getItem());
        return color == null ? -1 : color.getColor(stack, tintIndex);
    }

    public int getColor(ItemStack stack, int tintIndex) {
        return func_186728_a(stack, tintIndex);
    }

    public void register(IItemColor color, IItemProvider... items) {
        for (IItemProvider item : items) colors.put(item.asItem(), color);
    }
}
