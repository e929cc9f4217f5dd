/*
 * Builds a crop's harvest item, seed and crop block, each registered through pre and tinted with
 * the crop colour. Level and experience are derived from the tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemSeed
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import net.minecraft.item.Item

/** A crop grown from its seed; its plant yields up to [maxYield] of the harvest */
open class CropItemKit(name: String, val tierValue: Double, maxYield: Int, val color: Int) : ItemKit(name, 1f / tierValue.toFloat()), SeedProvider, HarvestProvider {
    /**
     * Tier 1.0 gives level 0 and experience 10; tier 2.5 gives level 15 and experience 25.0.
     */
    val level = ((tierValue - 1) * 10).toInt()
    val experience = tierValue * 10

    override val harvest = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.farming)), "item_$name"), color)
    override val seed = tint(pre(ItemSeed(Item.Properties().func_200916_a(ItemGroups.farming)), "item_seed_$name"), color)
    /**
     * Reads level, experience and this kit, so those properties must be initialised above this
     * line.
     */
    val crop = tint(pre(ItemFactories.harvestBlock(level, experience, this, 1, maxYield), "block_crop_$name"), color)
}
