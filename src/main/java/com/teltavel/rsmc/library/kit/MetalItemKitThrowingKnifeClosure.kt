/*
 * A stateless function object that creates an EntityProjectileKnife from the given world and the
 * living entity passed in.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.entity.EntityProjectileKnife

import net.minecraft.entity.LivingEntity
import net.minecraft.world.World

internal object MetalItemKitThrowingKnifeClosure : (World, LivingEntity) -> EntityProjectileKnife {
    override operator fun invoke(world: World, entity: LivingEntity): EntityProjectileKnife = EntityProjectileKnife(world, entity)
}
