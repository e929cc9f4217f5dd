/*
 * Holds every compost booster, built once when the object is first used, in two views that share
 * the same instances: a list scanned in registration order for world lookups and a map keyed by
 * each block's item for item lookups.
 */
package com.teltavel.rsmc.skill.farming.boosters

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Block
import net.minecraft.item.Item
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object PlantBoosters {

    private val boosters: ArrayList<PlantBooster> = ArrayList()
    private val compostBoosters: HashMap<Item, PlantBoosterCompost> = HashMap()

    init {
        addCompost(ItemLibrary.block_compost_normal, 0.95, 0.95)

        // Arguments left out stay at 1.0, so super compost only lowers disease to 0.75.
        addCompost(ItemLibrary.block_compost_super, disease = 0.75)
        addCompost(ItemLibrary.block_compost_swift, growth = 0.90)
        addCompost(ItemLibrary.block_compost_potent, disease = 0.50)
        addCompost(ItemLibrary.block_compost_rapid, growth = 0.80)

        addCompost(ItemLibrary.block_compost_immune, 1.2, 0.0)
        addCompost(ItemLibrary.block_compost_mega, 0.6, 1.5)

        addCompost(ItemLibrary.block_compost_ultra, 0.8, 0.5)
    }

    private fun addCompost(
        block: Block,
        growth: Double = 1.0,
        disease: Double = 1.0
    ) {
        val booster = PlantBoosterCompost(block, growth, disease)
        boosters.add(booster)
        compostBoosters[block.func_199767_j()] = booster
    }

    fun getCompostBooster(item: Item): PlantBoosterCompost? = compostBoosters[item]

    fun findMatchingBooster(world: World, pos: BlockPos): PlantBooster? {
        // The first booster in registration order whose block matches wins, or null when none
        // does.
        return boosters.firstOrNull { it.matches(world, pos) }
    }
}
