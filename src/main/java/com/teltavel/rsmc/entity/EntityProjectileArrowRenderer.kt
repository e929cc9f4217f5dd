/*
 * Draws EntityProjectileArrow with the shared projectile renderer, the mod's arrow texture, and
 * 0.05625f as its third argument.
 */
package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/arrow.png"
)

class EntityProjectileArrowRenderer(rendererManager: EntityRendererManager) :
    EntityProjectileRenderer<EntityProjectileArrow>(rendererManager, RES_TEXTURE, 0.05625f)
