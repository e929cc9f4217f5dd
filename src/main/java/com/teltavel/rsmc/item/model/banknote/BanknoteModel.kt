/*
 * Wraps a base item model and passes every quad and property query through to it. It differs only
 * by returning BanknoteItemOverrideList as its overrides. That list replaces this model with a
 * BanknoteFinalizedModel for each stack, so the model-data variants are not expected to be reached
 * and throw AssertionError.
 */
package com.teltavel.rsmc.item.model.banknote

import net.minecraft.block.BlockState
import net.minecraft.client.renderer.model.BakedQuad
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ItemCameraTransforms
import net.minecraft.client.renderer.model.ItemOverrideList
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.util.Direction
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IEnviromentBlockReader
import net.minecraftforge.client.model.data.IModelData
import java.util.Random

class BanknoteModel(private val baseModel: IBakedModel) : IBakedModel {

    override fun func_200117_a(
        state: BlockState?,
        side: Direction?,
        rand: Random
    ): MutableList<BakedQuad> {
        return baseModel.func_200117_a(state, side, rand)
    }

    override fun getQuads(state: BlockState?, side: Direction?, rand: Random, extraData: IModelData): MutableList<BakedQuad> {
        // Any caller that uses the IModelData quad path fails here instead of falling back to the
        // three-argument method above.
        throw AssertionError("BanknoteModel::getQuads(IModelData) should never be called")
    }

    fun getOverrides(): BanknoteItemOverrideList {
        // All BanknoteModel instances share this one override object.
        return BanknoteItemOverrideList
    }

    override fun func_188617_f(): ItemOverrideList {
        return getOverrides()
    }

    override fun func_177555_b(): Boolean {
        return baseModel.func_177555_b()
    }

    override fun func_177556_c(): Boolean {
        return baseModel.func_177556_c()
    }

    override fun func_188618_c(): Boolean {
        return baseModel.func_188618_c()
    }

    override fun func_177554_e(): TextureAtlasSprite {
        return baseModel.func_177554_e()
    }

    override fun func_177552_f(): ItemCameraTransforms {
        return baseModel.func_177552_f()
    }

    override fun getModelData(world: IEnviromentBlockReader, pos: BlockPos, state: BlockState, tileData: IModelData): IModelData {
        // Like the data-aware getQuads, this fails on any call rather than returning empty model
        // data.
        throw AssertionError("BanknoteModel::getModelData should never be called")
    }
}
