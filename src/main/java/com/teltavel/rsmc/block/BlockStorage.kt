/*
 * Storage block whose render layer is fixed per instance at construction.
 */
package com.teltavel.rsmc.block

import net.minecraft.block.Block
import net.minecraft.util.BlockRenderLayer

class BlockStorage(properties: Properties, private val renderLayer: BlockRenderLayer) : Block(properties) {
    override fun getRenderLayer() = renderLayer
}
