/*
 * Plain block that carries harvestable leaves' skill requirements and leaf drop provider for other
 * code to read.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.HarvestLeavesDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block

class BlockHarvestLeaves(properties: Properties, val requirements: SkillRequirements, val drops: HarvestLeavesDropProvider) : Block(properties)
