package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.Block
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * What a farming patch grows into, how long it takes and how easily it falls ill.
 */
interface PlantData {
    val block: Block
    val checkHealth: SkillRequirements
    val generator: BlockGenerator
    val growthTime: Int
    val diseaseChance: Double

    fun canGrowHere(world: World, pos: BlockPos): Boolean
}
