/*
 * Draws a javelin on the client. func_110775_a returns the one shared texture, and func_76986_a
 * builds the model inside a pushed matrix: it orients the model from the entity's angle fields,
 * rolls it while shake lasts, then draws end caps and shaft faces. Each GL state it changes is
 * undone before popMatrix, and the superclass render runs last.
 */
package com.teltavel.rsmc.entity

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation
import net.minecraft.util.math.MathHelper

/**
 * File-private, so the knife renderer's RES_TEXTURE of the same name does not clash.
 */
private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/javelin.png"
)
/**
 * Converts model units to blocks: the javelin spans x from -13 to 13, which is 26 units, so it is
 * 26 × 0.075 = 1.95 blocks long.
 */
private const val SCALE = 0.075f

class EntityProjectileJavelinRenderer(rendererManager: EntityRendererManager) : EntityRenderer<EntityProjectileJavelin>(rendererManager) {
    override fun func_110775_a(entity: EntityProjectileJavelin): ResourceLocation {
        return RES_TEXTURE
    }

    override fun func_76986_a(entity: EntityProjectileJavelin, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        func_180548_c(entity)
        // Sets opaque white, so colour left by earlier draws does not tint the texture.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.pushMatrix()

        GlStateManager.disableLighting()
        GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())

        GlStateManager.rotatef(
                MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z) - 90.0f, 0.0f, 1.0f, 0.0f
        )
        GlStateManager.rotatef(
                MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A), 0.0f, 0.0f, 1.0f
        )

        val tessellator = Tessellator.func_178181_a()
        val bufferbuilder = tessellator.func_178180_c()
        GlStateManager.enableRescaleNormal()

        // The roll is multiplied by shake, so it shrinks toward nothing as shake nears 0, and no
        // roll is applied at 0 or below. For example, getArrowShake() of 3 at partialTicks 0.5
        // gives shake 2.5 and a roll of -func_76126_a(7.5) × 2.5.
        val shake = entity.getArrowShake() - partialTicks
        if (shake > 0.0f) {
            val shakeRoll = -MathHelper.func_76126_a(shake * 3.0f) * shake
            GlStateManager.rotatef(shakeRoll, 0.0f, 0.0f, 1.0f)
        }

        GlStateManager.rotatef(45.0f, 1.0f, 0.0f, 0.0f)
        GlStateManager.scalef(SCALE, SCALE, SCALE)
        // Runs after the scale, so it moves 10 model units: the shaft (-13 to 8) ends up at -23 to
        // -2 and the tip at -2 to 3.
        GlStateManager.translatef(-10.0f, 0.0f, 0.0f)
        // The setup here and the teardown below share this flag and must stay paired.
        if (this.field_188301_f) {
            GlStateManager.enableColorMaterial()
            GlStateManager.setupSolidRenderingTextureCombine(this.func_188298_c(entity))
        }

        // End cap at x = -13, drawn twice with opposite normals and reversed vertex order so that
        // one face points each way.
        GlStateManager.normal3f(0.05625f, 0.0f, 0.0f)
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        bufferbuilder.func_181662_b(-13.0, -0.5, -0.5).func_187315_a(0.0, 0.03125).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, -0.5, 0.5).func_187315_a(0.03125, 0.03125).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, 0.5, 0.5).func_187315_a(0.03125, 0.0625).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, 0.5, -0.5).func_187315_a(0.0, 0.0625).func_181675_d()
        tessellator.func_78381_a()

        GlStateManager.normal3f(-0.05625f, 0.0f, 0.0f)
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g)
        bufferbuilder.func_181662_b(-13.0, 0.5, -0.5).func_187315_a(0.0, 0.03125).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, 0.5, 0.5).func_187315_a(0.03125, 0.03125).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, -0.5, 0.5).func_187315_a(0.03125, 0.0625).func_181675_d()
        bufferbuilder.func_181662_b(-13.0, -0.5, -0.5).func_187315_a(0.0, 0.0625).func_181675_d()
        tessellator.func_78381_a()

        val color: Int = entity.getColor()
        // Unpacks 0xRRGGBB and ignores higher bits: 0x3366CC gives r 51, g 102, b 204.
        val r = color shr 16 and 255
        val g = color shr 8 and 255
        val b = color and 255

        // Four faces around the shaft; the tip part is tinted with the entity colour
        for (layer in 0..3) {
            // The rotation accumulates, turning the z = 0 face to 90, 180, 270 and 360 degrees.
            // The four passes therefore make two crossed planes, each drawn facing both ways, and
            // leave the matrix as it started.
            GlStateManager.rotatef(90.0f, 1.0f, 0.0f, 0.0f)
            GlStateManager.normal3f(0.0f, 0.0f, 0.05625f)
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g)
            bufferbuilder.func_181662_b(-13.0, -2.0, 0.0).func_187315_a(0.0, 0.0).func_181675_d()
            // The shaft's 21 units take U 0 to 0.65625 and the tip's 5 units take 0.65625 to
            // 0.8125, which is 1/32 of the texture width per unit in each case.
            bufferbuilder.func_181662_b(8.0, -2.0, 0.0).func_187315_a(0.65625, 0.0).func_181675_d()
            bufferbuilder.func_181662_b(8.0, 2.0, 0.0).func_187315_a(0.65625, 0.09375).func_181675_d()
            bufferbuilder.func_181662_b(-13.0, 2.0, 0.0).func_187315_a(0.0, 0.09375).func_181675_d()
            tessellator.func_78381_a()
            // Uses a second format for the tip, since its vertices also carry the r, g, b and 255
            // colour.
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i)
            bufferbuilder.func_181662_b(8.0, -2.0, 0.0).func_187315_a(0.65625, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(13.0, -2.0, 0.0).func_187315_a(0.8125, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(13.0, 2.0, 0.0).func_187315_a(0.8125, 0.09375).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(8.0, 2.0, 0.0).func_187315_a(0.65625, 0.09375).func_181669_b(r, g, b, 255).func_181675_d()
            tessellator.func_78381_a()
        }

        if (this.field_188301_f) {
            GlStateManager.tearDownSolidRenderingTextureCombine()
            GlStateManager.disableColorMaterial()
        }

        GlStateManager.disableRescaleNormal()
        GlStateManager.enableLighting()
        GlStateManager.popMatrix()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }
}
