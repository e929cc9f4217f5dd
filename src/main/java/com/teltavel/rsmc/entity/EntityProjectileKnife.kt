/*
 * Knife projectile. It is a subclass of EntityProjectileBase that has only constructors. Each
 * constructor reaches a base constructor, using EntityLibrary.entity_projectile_knife as the type
 * unless a type is passed in.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.entity.EntityType
import net.minecraft.entity.IProjectile
import net.minecraft.entity.LivingEntity
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.FMLPlayMessages.SpawnEntity

class EntityProjectileKnife : EntityProjectileBase, IProjectile, IEntityAdditionalSpawnData {
    constructor(type: EntityType<EntityProjectileBase>, world: World) : super(type, world)

    constructor(world: World, entity: LivingEntity) : super(
            EntityLibrary.entity_projectile_knife, world, entity
    )

    /**
     * Routes through the type constructor, so a knife built from a spawn packet gets the knife
     * type.
     */
    constructor(packet: SpawnEntity, world: World) : this(
            EntityLibrary.entity_projectile_knife, world
    )
}
