/*
 * Builds a gem's uncut, cut, gemscale and slayer items, each tinted with the gem colour. Level and
 * experience are derived from the tier.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import net.minecraft.item.Item

/** A gem, cut from its uncut form; [rune] is the rune it charms with */
class GemItemKit(name: String, val tierValue: Double, val color: Int, val rune: Item) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Tier 2.0 gives level 8 and experience 40.0; tier 1.0 gives level 0 and experience 25.0.
     */
    val level = ((tierValue - 1) * 8).toInt()
    val experience = tierValue * 15 + 10

    val uncut_gem = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_uncut_$name"), color)
    val gem = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_gem_$name"), color)
    val gemscale = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.crafting)), "item_gemscale_$name"), color)
    val slayer_gem = tint(pre(Item(Item.Properties().func_200916_a(ItemGroups.magic)), "item_slayer_gem_$name"), color)
}
