/*
 * Builds one ore's miniature item and its ore block from a tier value and a colour, deriving the
 * mining level, experience, harvest level and hardness from that tier. Properties initialize from
 * top to bottom, so the derived values exist before the block is made. postInit later registers
 * the block as a mining break, together with its guide.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.RSMCConfig
import com.teltavel.rsmc.library.item.ItemFactories
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.itemgroup.ItemGroups
import com.teltavel.rsmc.library.pre
import com.teltavel.rsmc.library.tint
import com.teltavel.rsmc.skill.Skills

import net.minecraft.block.Block
import net.minecraft.item.Item

class OreItemKit(
    name: String,
    tierValue: Double,
    color: Int,
    val maxVein: Int,
    val maxHeight: Int,
    val count: Int,
    val smeltingTicks: Int,
    config: RSMCConfig.Ores.Config
) : ItemKit(name, 1f / tierValue.toFloat()) {
    /**
     * Tier 2.0 gives level 15 and experience 35.0, while tier 1.0 gives level 0.
     */
    val level = ((tierValue - 1) * 15).toInt()
    val experience = tierValue * 17.5

    /**
     * Tier 2.0 gives harvest level 1 and hardness 6.
     */
    private val harvestLevel = tierValue.toInt() - 1
    private val hardness = tierValue.toFloat() * 3
    val item = item_ore_miniature(name, color)
    val block = block_ore("block_ore_$name", harvestLevel, hardness, color, config)


    private fun item_ore_miniature(name: String, color: Int) =
        pre(Item(Item.Properties().func_200916_a(ItemGroups.smithing)), "item_ore_$name").tint(Colors.COLOR_WHITE, color)

    private fun block_ore(
        name: String,
        harvestLevel: Int,
        hardness: Float,
        color: Int,
        config: RSMCConfig.Ores.Config
    ) = ItemFactories.oreBlock(
        name,
        harvestLevel,
        config,
        hardness,
        color,
        oreDropGetter(this)
    ).tint(color)

    override fun postInit() {
        ItemLibrary.addBreakWithGuide(block, Skills.MINING, level, experience, "ore")
    }
}
