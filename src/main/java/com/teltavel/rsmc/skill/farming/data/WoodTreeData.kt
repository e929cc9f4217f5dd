/*
 * Describes a tree farming patch built from a wood kit; growing needs one of two soil materials
 * below and room for the tree above.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.kit.WoodItemKit
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.world.BlockGenerator
import net.minecraft.block.material.Material
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A tree patch: grows into the wood's tree; needs earth below and the tree's room above.
 */
class WoodTreeData(kit: WoodItemKit<*>) : PlantData {
    override val block = kit.farming
    override val checkHealth = SkillRequirements().require(Skills.FARMING, kit.level, kit.experience)
    /**
     * The cast throws ClassCastException at construction when the kit's feature is not a
     * BlockGenerator.
     */
    override val generator = kit.feature as BlockGenerator
    /**
     * Growth time scales with the tier: a tier value of 1.5 gives 2400 × 1.5 = 3600, truncated to
     * an int.
     */
    override val growthTime = (2400 * kit.tierValue).toInt()
    override val diseaseChance = 0.05

    override fun canGrowHere(world: World, pos: BlockPos): Boolean {
        val soil = world.getBlockState(pos.down()).material
        return (soil == Material.EARTH || soil == Material.field_151577_b) && generator.hasRoom(world, pos)
    }
}
