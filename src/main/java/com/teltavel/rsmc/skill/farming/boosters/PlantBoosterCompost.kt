/*
 * Matches a position when the block found at pos.func_177977_b() is the configured block, and
 * hands back growth and disease bonuses fixed at construction, whatever world or position is asked
 * about.
 */
package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class PlantBoosterCompost(
    private val block: Block,
    val growthBonus: Double = 1.0,
    val diseaseBonus: Double = 1.0
) : PlantBooster {

    override fun matches(world: World, pos: BlockPos): Boolean {
        val state = world.func_180495_p(pos.func_177977_b())
        return state.func_177230_c() == block
    }

    override fun getGrowthBonus(world: World, pos: BlockPos): Double {
        return growthBonus
    }

    override fun getDiseaseBonus(world: World, pos: BlockPos): Double {
        return diseaseBonus
    }
}
