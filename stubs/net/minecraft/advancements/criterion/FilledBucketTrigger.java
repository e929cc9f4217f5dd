// Stand-in for Minecraft 1.14.4 net.minecraft.advancements.criterion.FilledBucketTrigger (only what RSMC uses).
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;

/** No advancements here: triggering does nothing. */
public class FilledBucketTrigger {
    /** trigger */
    public void func_204817_a(ServerPlayerEntity player, ItemStack stack) {
    }
}
