// Stand-in for Minecraft 1.14.4 net.minecraft.stats.Stats (only what RSMC uses).
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>();
    public static final StatType<Item> field_75929_E = ITEM_USED;
}
