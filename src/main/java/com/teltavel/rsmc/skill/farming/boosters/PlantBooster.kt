package com.teltavel.rsmc.skill.farming.boosters

import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * Something at a plant (compost below it) that changes its growth time and disease chance (factors, 1.0 = none).
 */
interface PlantBooster {
    fun matches(world: World, pos: BlockPos): Boolean

    fun getGrowthBonus(world: World, pos: BlockPos): Double

    fun getDiseaseBonus(world: World, pos: BlockPos): Double
}
