/*
 * Maps each projectile kind to its entity constructor, so create(world, shooter) builds an arrow
 * or bolt without the caller naming the class.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileBolt
import net.minecraft.entity.Entity
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

enum class ProjectileType(private val factory: (World, LivingEntity) -> Entity) {
    ARROW(::EntityProjectileArrow),
    BOLT(::EntityProjectileBolt);

    fun create(world: World, shooter: LivingEntity): Entity = factory(world, shooter)
}
