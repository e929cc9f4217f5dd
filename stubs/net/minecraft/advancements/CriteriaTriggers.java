// Stand-in for Minecraft 1.14.4 net.minecraft.advancements.CriteriaTriggers (only what RSMC uses).
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.FilledBucketTrigger;

public class CriteriaTriggers {
    public static final FilledBucketTrigger FILLED_BUCKET = new FilledBucketTrigger();
    public static final FilledBucketTrigger field_204813_j = FILLED_BUCKET;
}
