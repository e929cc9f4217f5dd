/*
 * Stateless function object that creates a new EntityProjectileDart on each call, from the world
 * and the living entity it is given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.entity.EntityProjectileDart
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

@Suppress("MemberVisibilityCanBePrivate", "ObjectPropertyName", "unused")
internal object MetalItemKitDartClosure : (World, LivingEntity) -> EntityProjectileDart {
    override fun invoke(world: World, entity: LivingEntity) = EntityProjectileDart(world, entity)
}
