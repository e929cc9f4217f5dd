/*
 * Renders a spell projectile as one textured square, tinted by the entity's colour, scaled by its
 * size and turned each frame to face the viewer.
 */
package com.teltavel.rsmc.entity

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/spell.png"
)

/**
 * Draws the spell as a square of its colour, sized by the spell and always facing the viewer
 */
class EntityProjectileSpellRenderer(rendererManager: EntityRendererManager) : EntityRenderer<EntityProjectileSpell>(rendererManager) {
    override fun func_110775_a(entity: EntityProjectileSpell): ResourceLocation {
        return RES_TEXTURE
    }

    override fun func_76986_a(entity: EntityProjectileSpell, x: Double, y: Double, z: Double, entityYaw: Float, partialTicks: Float) {
        func_180548_c(entity)
        GlStateManager.pushMatrix()
        GlStateManager.disableLighting()
        GlStateManager.translatef(x.toFloat(), y.toFloat(), z.toFloat())
        GlStateManager.enableRescaleNormal()

        // A quarter of the spell's size: size 4 gives scale 1, so the unit quad from -0.5 to 0.5
        // becomes one block across.
        val scale = (entity.size * 0.25).toFloat()
        GlStateManager.scalef(scale, scale, scale)
        // Undoes the viewer's yaw and then pitch, in that order, so the quad faces the camera from
        // any angle.
        GlStateManager.rotatef(180.0f - renderManager.playerViewY, 0.0f, 1.0f, 0.0f)
        GlStateManager.rotatef(-renderManager.playerViewX, 1.0f, 0.0f, 0.0f)

        val color = entity.getColor()
        val r = color shr 16 and 255
        val g = color shr 8 and 255
        val b = color and 255

        val tessellator = Tessellator.func_178181_a()
        val bufferbuilder = tessellator.func_178180_c()
        GlStateManager.normal3f(0.0f, 1.0f, 0.0f)
        // This format carries vertex colour, so r, g and b tint the texture, with alpha fixed at
        // 255.
        bufferbuilder.func_181668_a(7, DefaultVertexFormats.field_181709_i)
        // v runs from 1 at the bottom to 0 at the top, so the texture is not drawn upside down.
        bufferbuilder.func_181662_b(-0.5, -0.5, 0.0).func_187315_a(0.0, 1.0).func_181669_b(r, g, b, 255).func_181675_d()
        bufferbuilder.func_181662_b(0.5, -0.5, 0.0).func_187315_a(1.0, 1.0).func_181669_b(r, g, b, 255).func_181675_d()
        bufferbuilder.func_181662_b(0.5, 0.5, 0.0).func_187315_a(1.0, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
        bufferbuilder.func_181662_b(-0.5, 0.5, 0.0).func_187315_a(0.0, 0.0).func_181669_b(r, g, b, 255).func_181675_d()
        tessellator.func_78381_a()

        // Restores rescale and lighting state before popMatrix.
        GlStateManager.disableRescaleNormal()
        GlStateManager.enableLighting()
        GlStateManager.popMatrix()
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks)
    }
}
