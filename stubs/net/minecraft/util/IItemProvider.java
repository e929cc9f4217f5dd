// Stand-in for Minecraft 1.14.4 net.minecraft.util.IItemProvider (only what RSMC uses).
package net.minecraft.util;

import net.minecraft.item.Item;

public interface IItemProvider {
    /** asItem (SRG name; implemented by Item and Block). */
    Item func_199767_j();

    default Item asItem() {
        return func_199767_j();
    }
}
