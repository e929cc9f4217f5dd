// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.color.IItemColor (only what RSMC uses).
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor {
    int getColor(ItemStack stack, int tintIndex);
}
