/*
 * Renders a banknote as its parent model with the held item's quads laid over it, and
 * BanknoteItemOverrideList builds a fresh instance on each stack lookup. Unsided requests return
 * the parent's quads followed by the held item's quads. Sided requests return only the held item's
 * quads, passed through the supplied transformer. Both paths copy each held quad through
 * CorrectedQuad.
 */
package com.teltavel.rsmc.item.model.banknote

import net.minecraft.block.BlockState
import net.minecraft.client.renderer.model.BakedQuad
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.model.ItemOverrideList
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.util.Direction
import net.minecraftforge.client.model.QuadTransformer
import java.util.Random

class BanknoteFinalizedModel(
    private val parentModel: IBakedModel,
    private val heldModel: IBakedModel,
    private val transformer: QuadTransformer
) : IBakedModel {
    /**
     * Copies a quad unchanged except that the integer passed second to the constructor is raised
     * by one, so 0 becomes 1.
     */
    private class CorrectedQuad(quad: BakedQuad) : BakedQuad(quad.func_178209_a(),  quad.func_178211_c() + 1, quad.func_178210_d(),  quad.func_187508_a(),  quad.shouldApplyDiffuseLighting(),  quad.format)

    override fun func_200117_a(
        state: BlockState?,
        side: Direction?,
        rand: Random
    ): MutableList<BakedQuad> {
        val list: MutableList<BakedQuad>  = mutableListOf()
        val baked = heldModel.func_200117_a(state, side, rand)
        if (side == null) {
            // Parent quads go first, so the held item's quads follow them in the returned list.
            list.addAll(parentModel.func_200117_a(state, side, rand))
            baked.forEach { q ->
                list += CorrectedQuad(q)
            }
        } else {
            val transformed = transformer.processMany(baked)
            transformed.forEach { q ->
                list += CorrectedQuad(q)
            }
        }


        return list
    }

    override fun func_177555_b(): Boolean {
        return parentModel.func_177555_b()
    }

    override fun func_177556_c(): Boolean {
        return parentModel.func_177556_c()
    }

    override fun func_188618_c(): Boolean {
        return parentModel.func_188618_c()
    }

    override fun func_177554_e(): TextureAtlasSprite {
        return parentModel.func_177554_e()
    }

    override fun func_177552_f(): ItemCameraTransforms {
        return parentModel.func_177552_f()
    }

    override fun func_188617_f(): ItemOverrideList {
        // Only BanknoteModel supplies overrides; this finished model is not meant to be resolved
        // again.
        throw UnsupportedOperationException("The finalised model does not have an override list.")
    }

}
