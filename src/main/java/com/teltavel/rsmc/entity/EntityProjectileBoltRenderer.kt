/*
 * Draws EntityProjectileBolt with the shared projectile renderer, the mod's bolt texture, and
 * 0.05f as its third argument.
 */
package com.teltavel.rsmc.entity

import net.minecraft.client.renderer.entity.EntityRendererManager
import net.minecraft.util.ResourceLocation

private val RES_TEXTURE = ResourceLocation(
        "rsmc", "textures/entity/projectiles/bolt.png"
)

class EntityProjectileBoltRenderer(rendererManager: EntityRendererManager) :
    EntityProjectileRenderer<EntityProjectileBolt>(rendererManager, RES_TEXTURE, 0.05f)
