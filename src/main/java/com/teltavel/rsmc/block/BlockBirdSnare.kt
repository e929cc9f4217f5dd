/*
 * Plain block with no behaviour beyond the base block's.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block

class BlockBirdSnare(properties: Properties) : Block(properties)
