/*
 * Turns a banknote model into a per-stack model. It reads the item stored in the stack and gets
 * that item's model from the client. It then wraps both in a new BanknoteFinalizedModel, together
 * with a quad transformer built from one of the held model's camera transforms. Nothing is cached,
 * so each call allocates a new model.
 */
package com.teltavel.rsmc.item.model.banknote

import com.teltavel.rsmc.item.ItemBanknote
import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.model.IBakedModel
import net.minecraft.client.renderer.model.ItemOverrideList
import net.minecraft.client.renderer.model.ItemTransformVec3f
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.entity.LivingEntity
import net.minecraft.item.ItemStack
import net.minecraft.world.World
import net.minecraftforge.client.model.QuadTransformer
import net.minecraftforge.common.model.TRSRTransformation

object BanknoteItemOverrideList : ItemOverrideList() {
    override fun func_209581_a(
        model: IBakedModel,
        stack: ItemStack,
        world: World?,
        entity: LivingEntity?
    ): IBakedModel {
        val item = ItemBanknote.getHeldItem(stack)
        val minecraft = Minecraft.func_71410_x()
        val heldModel = minecraft.func_175599_af().func_184393_a(item, world, entity)
        val vertexFormat = DefaultVertexFormats.field_176600_a
        val guiTransform = heldModel.func_177552_f().field_178354_e
        val transformer = QuadTransformer(vertexFormat, getFixedTransformation(guiTransform))
        return BanknoteFinalizedModel(model, heldModel, transformer)
    }

    /**
     * By constructor order, the transform's fields are used as translation, XYZ rotation in
     * degrees and scale, with no right rotation. blockCenterToCorner then shifts the pivot from
     * the block centre to its corner.
     */
    private fun getFixedTransformation(transform: ItemTransformVec3f): TRSRTransformation {
        return TRSRTransformation.blockCenterToCorner(
            TRSRTransformation(
                TRSRTransformation.toVecmath(
                    transform.field_178365_c
                ),
                TRSRTransformation.quatFromXYZDegrees(
                    TRSRTransformation.toVecmath(
                        transform.field_178364_b
                    )
                ),
                TRSRTransformation.toVecmath(
                    transform.field_178363_d
                ),
                null
            )
        )
    }
}
