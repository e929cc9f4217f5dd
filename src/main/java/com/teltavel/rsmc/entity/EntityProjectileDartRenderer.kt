/*
 * Draws EntityProjectileDart with the shared projectile renderer, the mod's dart texture, and
 * 0.0375f as its third argument.
 */
package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/dart.png"
)

class EntityProjectileDartRenderer(rendererManager: EntityRendererManager) :
    EntityProjectileRenderer<EntityProjectileDart>(rendererManager, RES_TEXTURE, 0.0375f)
