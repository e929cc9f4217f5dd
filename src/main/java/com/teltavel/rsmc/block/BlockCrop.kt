/*
 * Plain block that carries a crop's skill requirements and harvest drop provider for other code to
 * read.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.HarvestDropProvider
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block

class BlockCrop(properties: Properties, val requirements: SkillRequirements, val drops: HarvestDropProvider) : Block(properties)
