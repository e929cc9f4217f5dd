/*
 * Extension functions give Forge registry entries a name in the rsmc namespace, then either
 * register them at once through a RegistryEvent.Register or queue them in a per-type library
 * object for later registration. Block.pre also queues a BlockItem under the same name as its
 * block.
 */
package com.teltavel.rsmc.library

import com.teltavel.rsmc.library.dimension.DimensionLibrary
import com.teltavel.rsmc.library.entity.EntityLibrary
import com.teltavel.rsmc.library.feature.FeatureLibrary
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.library.particle.ParticleLibrary
import com.teltavel.rsmc.library.tileentity.TileEntityLibrary
import kotlin.reflect.KProperty0
import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.item.BlockItem
import net.minecraft.item.Item
import net.minecraft.item.ItemGroup
import net.minecraft.particles.ParticleType
import net.minecraft.tileentity.TileEntity
import net.minecraft.tileentity.TileEntityType
import net.minecraft.util.ResourceLocation
import net.minecraft.world.gen.feature.Feature
import net.minecraftforge.common.ModDimension
import net.minecraftforge.event.RegistryEvent
import net.minecraftforge.registries.IForgeRegistryEntry

fun <T : IForgeRegistryEntry<T>> RegistryEvent.Register<T>.set(name: String, entry: T): Unit {
    entry.registryName = ResourceLocation("rsmc", name)
    this.registry.register(entry)
}

/**
 * The Kotlin property's own name becomes the registry name, so a property named ruby registers as
 * rsmc:ruby.
 */
fun <T : IForgeRegistryEntry<T>> RegistryEvent.Register<T>.register(prop: KProperty0<T>) {
    set(prop.name, prop.get())
}

/**
 * Both forms end in the ResourceLocation overload, which queues the item and returns it for
 * chaining.
 */
fun <T : Item> T.pre(name: String) = pre(ResourceLocation("rsmc", name))
fun <T : Item> T.pre(registryName: ResourceLocation): T {
    ItemLibrary.preRegisterItem(this, registryName)
    return this
}

fun Block.pre(name: String, group: ItemGroup? = null) = pre(ResourceLocation("rsmc", name), group)
/**
 * The item gets the group only when one is given; the block, not the item, is returned.
 */
fun Block.pre(registryName: ResourceLocation, group: ItemGroup? = null): Block {
    val props = Item.Properties()
    if (group != null)
        props.func_200916_a(group)
    val item = BlockItem(this, props)
    ItemLibrary.preRegisterItem(item, registryName)
    ItemLibrary.preRegisterBlock(this, registryName)
    return this
}

/**
 * Each overload hands off to its library's preRegister and returns that result.
 */
fun <T : TileEntity> TileEntityType<T>.pre(name: String) = TileEntityLibrary.preRegister(this, name)

fun <A : Feature<*>> A.pre(name: String) = FeatureLibrary.preRegister(this, name)

fun <T : Entity> EntityType<T>.pre(name: String) = EntityLibrary.preRegister(this, name)

fun <T : ParticleType<*>> T.pre(name: String) = ParticleLibrary.preRegister(this, name)

fun <T : ModDimension> T.pre(name: String) = DimensionLibrary.preRegister(this, name)
