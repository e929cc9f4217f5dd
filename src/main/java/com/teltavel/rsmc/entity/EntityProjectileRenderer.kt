/*
 * Renders an arrow-shaped projectile from one texture. The entity's interpolated angles and a
 * fading shake roll orient the model. Then a back face is drawn both ways, and four shaft faces
 * are drawn at 90° steps, each ending in a head quad tinted with the entity's colour. GL state
 * changed here is undone before popMatrix, and the base renderer is called last.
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
 * Draws an arrow-like projectile (arrow, bolt, dart) at the given scale: a back face and four faces
 * around the shaft, with the head tinted in the entity's colour.
 */
open class EntityProjectileRenderer<T : EntityProjectileBase>(
    rendererManager: EntityRendererManager,
    private val texture: ResourceLocation,
    private val scale: Float
) : EntityRenderer<T>(rendererManager) {
    override fun func_110775_a(entity: T): ResourceLocation {
        return texture
    }

    /**
     * Calls func_180548_c for the entity, then resets the colour to opaque white so no earlier
     * tint carries into the quads.
     */
    override fun func_76986_a(entity: T, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        func_180548_c(entity)
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f)
        GlStateManager.pushMatrix()

        GlStateManager.disableLighting()
        GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())

        // Interpolates between two entity angle fields by partialTicks, less 90°, turning about y.
        GlStateManager.rotatef(
                MathHelper.func_219799_g(partialTicks, entity.field_70126_B, entity.field_70177_z) - 90.0f, 0.0f, 1.0f, 0.0f
        )
        GlStateManager.rotatef(
                MathHelper.func_219799_g(partialTicks, entity.field_70127_C, entity.field_70125_A), 0.0f, 0.0f, 1.0f
        )

        val tessellator = Tessellator.func_178181_a()
        val bufferbuilder = tessellator.func_178180_c()
        GlStateManager.enableRescaleNormal()

        // The shake fades within a frame: getArrowShake of 3 at partialTicks 0.25 gives 2.75 and a
        // roll scaled by 2.75 about z; at 0 or below no roll is applied.
        val shake = entity.getArrowShake() - partialTicks
        if (shake > 0.0f) {
            val shakeRoll = -MathHelper.func_76126_a(shake * 3.0f) * shake
            GlStateManager.rotatef(shakeRoll, 0.0f, 0.0f, 1.0f)
        }

        // This 45° offset, plus the 90° steps below, puts the shaft faces on diagonal planes.
        GlStateManager.rotatef(45.0f, 1.0f, 0.0f, 0.0f)
        GlStateManager.scalef(scale, scale, scale)
        // Comes after scaling, so the shift of -4 is in model units and grows with scale.
        GlStateManager.translatef(-4.0f, 0.0f, 0.0f)
        // Setup here and teardown after drawing use the same flag check, so they always come in
        // pairs.
        if (this.field_188301_f) {
            GlStateManager.enableColorMaterial()
            GlStateManager.setupSolidRenderingTextureCombine(this.func_188298_c(entity))
        }

        // The back face, once facing each way
        for (side in intArrayOf(1, -1)) {
            // side flips the normal and each vertex's y, so the second pass draws the back quad at
            // x = -7 facing the other way.
            GlStateManager.normal3f(0.05625f * side, 0.0f, 0.0f)
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g)
            bufferbuilder.func_181662_b(-7.0, -2.0 * side, -2.0).func_187315_a(0.0, 0.15625).func_181675_d()
            bufferbuilder.func_181662_b(-7.0, -2.0 * side, 2.0).func_187315_a(0.15625, 0.15625).func_181675_d()
            bufferbuilder.func_181662_b(-7.0, 2.0 * side, 2.0).func_187315_a(0.15625, 0.3125).func_181675_d()
            bufferbuilder.func_181662_b(-7.0, 2.0 * side, -2.0).func_187315_a(0.0, 0.3125).func_181675_d()
            tessellator.func_78381_a()
        }

        val color: Int = entity.getColor()
        // Unpacks 0xRRGGBB: 0xFF8000 gives r 255, g 128, b 0.
        val r = color shr 16 and 255
        val g = color shr 8 and 255
        val b = color and 255

        // Four faces around the shaft; the head is tinted with the entity colour
        for (layer in 0..3) {
            // Each pass adds another 90° about x, so the four passes make a full turn.
            GlStateManager.rotatef(90.0f, 1.0f, 0.0f, 0.0f)
            GlStateManager.normal3f(0.0f, 0.0f, 0.05625f)
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181707_g)
            // The shaft runs from x -8 to 4 over u 0 to 0.375, so one unit spans 1/32 of the
            // texture width; the head continues from x 4 to 8 over u 0.375 to 0.5.
            bufferbuilder.func_181662_b(-8.0, -2.0, 0.0).func_187315_a(0.0, 0.0).func_181675_d()
            bufferbuilder.func_181662_b(4.0, -2.0, 0.0).func_187315_a(0.375, 0.0).func_181675_d()
            bufferbuilder.func_181662_b(4.0, 2.0, 0.0).func_187315_a(0.375, 0.15625).func_181675_d()
            bufferbuilder.func_181662_b(-8.0, 2.0, 0.0).func_187315_a(0.0, 0.15625).func_181675_d()
            tessellator.func_78381_a()
            // The head needs a format with vertex colour, so it is a separate batch drawn after
            // the shaft.
            bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i)
            bufferbuilder.func_181662_b(4.0, -2.0, 0.0).func_187315_a(0.375, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(8.0, -2.0, 0.0).func_187315_a(0.5, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(8.0, 2.0, 0.0).func_187315_a(0.5, 0.15625).func_181669_b(r, g, b, 255).func_181675_d()
            bufferbuilder.func_181662_b(4.0, 2.0, 0.0).func_187315_a(0.375, 0.15625).func_181669_b(r, g, b, 255).func_181675_d()
            tessellator.func_78381_a()
        }

        if (this.field_188301_f) {
            GlStateManager.tearDownSolidRenderingTextureCombine()
            GlStateManager.disableColorMaterial()
        }

        // Undoes the state changes above before popMatrix restores the transforms.
        GlStateManager.disableRescaleNormal()
        GlStateManager.enableLighting()
        GlStateManager.popMatrix()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }
}
