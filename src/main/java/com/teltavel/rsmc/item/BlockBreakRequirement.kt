package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.block.Block

/** The skill levels needed to break the block, and the XP breaking it gives */
fun Block.setBreakRequirement(requirements: SkillRequirements) = BlockRequirements.setBreakRequirement(this, requirements)
