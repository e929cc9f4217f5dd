/*
 * Plain block with no behaviour beyond the base block's.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block

class BlockSmelter(properties: Properties) : Block(properties)
