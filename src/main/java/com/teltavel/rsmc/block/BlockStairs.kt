/*
 * Stairs block built on a base block state, adding no behaviour.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.BlockState
import net.minecraft.block.StairsBlock

class BlockStairs(state: BlockState, properties: Properties) : StairsBlock(state, properties)
