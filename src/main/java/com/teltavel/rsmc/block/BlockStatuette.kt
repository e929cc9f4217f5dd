/*
 * Plain block that carries the metal kit of its statuette.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.kit.MetalItemKit
import net.minecraft.block.Block

class BlockStatuette(properties: Properties, val metalKit: MetalItemKit) : Block(properties)
