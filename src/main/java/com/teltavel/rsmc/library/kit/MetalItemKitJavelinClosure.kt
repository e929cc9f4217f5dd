/*
 * Stateless function object that creates a new EntityProjectileJavelin on each call, from the
 * world and the living entity it is given.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.entity.EntityProjectileJavelin
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

@Suppress("MemberVisibilityCanBePrivate", "ObjectPropertyName", "unused")
internal object MetalItemKitJavelinClosure : (World, LivingEntity) -> EntityProjectileJavelin {
    override fun invoke(world: World, entity: LivingEntity) = EntityProjectileJavelin(world, entity)
}
