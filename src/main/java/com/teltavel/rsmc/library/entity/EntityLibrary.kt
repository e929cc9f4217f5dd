/*
 * Builds the mod's six projectile entity types, each with its own size, and hands them to the
 * shared Library base for registration. On the client, it also ties each projectile class to its
 * renderer. Every type is built in a property initializer through the private entityType helper.
 * The Forge handler passes the registry event on to the base class's onRegister, and
 * registerRenderers is a separate client-only step.
 */
package com.teltavel.rsmc.library.entity

import com.teltavel.rsmc.entity.EntityProjectileArrow
import com.teltavel.rsmc.entity.EntityProjectileBase
import com.teltavel.rsmc.entity.EntityProjectileBolt
import com.teltavel.rsmc.entity.EntityProjectileDart
import com.teltavel.rsmc.entity.EntityProjectileJavelin
import com.teltavel.rsmc.entity.EntityProjectileKnife
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.entity.EntityProjectileArrowRenderer
import com.teltavel.rsmc.entity.EntityProjectileBoltRenderer
import com.teltavel.rsmc.entity.EntityProjectileDartRenderer
import com.teltavel.rsmc.entity.EntityProjectileJavelinRenderer
import com.teltavel.rsmc.entity.EntityProjectileKnifeRenderer
import com.teltavel.rsmc.entity.EntityProjectileSpellRenderer
import com.teltavel.rsmc.library.Library

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityClassification
import net.minecraft.entity.EntityType
import net.minecraft.world.World
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.eventbus.api.SubscribeEvent
import net.minecraftforge.fml.client.registry.RenderingRegistry
import net.minecraftforge.fml.network.FMLPlayMessages

object EntityLibrary : Library<EntityType<*>>() {
    @SubscribeEvent
    fun onRegisterEntityTypes(event: RegistryEvent.Register<EntityType<*>>) {
        // Every val below is already built when this runs, because the object's initializer
        // finishes before any of its methods can be called. So every entityType call, and its
        // pre(name), has happened before onRegister sees the event.
        onRegister(event)
    }

    /**
     * Projectile Entities
     */

    val entity_projectile_spell: EntityType<EntityProjectileSpell> = entityType(
        name = "entity_projectile_spell",
        classification = EntityClassification.MISC,
        width = 0.25f,
        height = 0.25f,
        supplier = ::EntityProjectileSpell
    )
    /**
     * T is inferred as EntityProjectileBase here, unlike the spell, so ::EntityProjectileArrow
     * must fit (EntityType<EntityProjectileBase>, World) -> EntityProjectileBase. The same holds
     * for bolt, dart, knife and javelin.
     */
    val entity_projectile_arrow: EntityType<EntityProjectileBase> = entityType(
        name = "entity_projectile_arrow",
        classification = EntityClassification.MISC,
        width = 0.5f,
        height = 0.5f,
        supplier = ::EntityProjectileArrow
    )
    val entity_projectile_bolt: EntityType<EntityProjectileBase> = entityType(
        name = "entity_projectile_bolt",
        classification = EntityClassification.MISC,
        width = 0.5f,
        height = 0.5f,
        supplier = ::EntityProjectileBolt
    )
    val entity_projectile_dart: EntityType<EntityProjectileBase> = entityType(
        name = "entity_projectile_dart",
        classification = EntityClassification.MISC,
        width = 0.25f,
        height = 0.25f,
        supplier = ::EntityProjectileDart
    )
    val entity_projectile_knife: EntityType<EntityProjectileBase> = entityType(
        name = "entity_projectile_knife",
        classification = EntityClassification.MISC,
        width = 0.25f,
        height = 0.25f,
        supplier = ::EntityProjectileKnife
    )
    /**
     * Javelin gets the largest box in this file, 0.75 by 0.75, against 0.5 for arrow and bolt and
     * 0.25 for the rest.
     */
    val entity_projectile_javelin: EntityType<EntityProjectileBase> = entityType(
        name = "entity_projectile_javelin",
        classification = EntityClassification.MISC,
        width = 0.75f,
        height = 0.75f,
        supplier = ::EntityProjectileJavelin
    )

    /**
     * Builds an entity type and prepares it for registration under the given name.
     */
    private fun <T : Entity> entityType(
        name: String,
        classification: EntityClassification,
        width: Float, height: Float,
        supplier: (type: EntityType<T>, world: World) -> T,
        clientFactory: ((spawnEntity: FMLPlayMessages.SpawnEntity, world: World) -> T)? = null
    ): EntityType<T> {
        // The builder takes the supplier as the factory for new instances, with the given
        // classification, and then sets the width and height passed in.
        val builder = EntityType.Builder.func_220322_a(supplier, classification)
            .func_220321_a(width, height)

        // clientFactory defaults to null, and none of the six types pass one, so null goes to
        // setCustomClientFactory. A non-null Kotlin lambda is wrapped in a
        // java.util.function.BiFunction first. The name is given both to func_206830_a and to the
        // base class's pre.
        return builder.setCustomClientFactory(clientFactory?.let { java.util.function.BiFunction(it) }).func_206830_a(name).pre(name)
    }

    /**
     * Outside the client distribution this method is stripped, so it must only be called from
     * client-side setup.
     */
    @OnlyIn(Dist.CLIENT)
    fun registerRenderers() {
        // Handlers are keyed by the Java class, so each projectile subclass needs its own entry.
        // The lambda builds a new renderer from the value it is given.
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileSpell::class.java
        ) { EntityProjectileSpellRenderer(it) }
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileArrow::class.java
        ) { EntityProjectileArrowRenderer(it) }
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileBolt::class.java
        ) { EntityProjectileBoltRenderer(it) }
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileDart::class.java
        ) { EntityProjectileDartRenderer(it) }
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileKnife::class.java
        ) { EntityProjectileKnifeRenderer(it) }
        // A new projectile needs both a val above and a matching line here, or it has no renderer
        // on the client.
        RenderingRegistry.registerEntityRenderingHandler(
            EntityProjectileJavelin::class.java
        ) { EntityProjectileJavelinRenderer(it) }
    }
}
