// Stand-in for Minecraft 1.14.4 net.minecraft.tags.ItemTags (only what RSMC uses).
package net.minecraft.tags;

import net.minecraft.item.Item;

public class ItemTags {
    private static final TagCollection<Item> collection = new TagCollection<>();

    public static TagCollection<Item> getCollection() {
        return collection;
    }
}
