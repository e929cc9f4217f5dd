/*
 * Slab block with no behaviour beyond the base slab block's.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.SlabBlock

class BlockSlab(properties: Properties) : SlabBlock(properties)
