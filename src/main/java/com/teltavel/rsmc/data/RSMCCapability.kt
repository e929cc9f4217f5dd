/*
 * Holds the injected capability handle, plus a provider that gives each living entity one
 * RSMCData, answers only for that capability, and saves or loads through the data's own NBT
 * methods.
 */
package com.teltavel.rsmc.data

import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityInject
import net.minecraftforge.common.capabilities.ICapabilitySerializable
import net.minecraftforge.common.util.LazyOptional

object RSMCCapability {
    /**
     * Null until Forge injects the registered capability.
     */
    @CapabilityInject(RSMCData::class)
    @JvmField
    var CAPABILITY: Capability<RSMCData>? = null
}

/** Attached to every living entity; saves the data with it */
class RSMCDataProvider(entity: LivingEntity) : ICapabilitySerializable<CompoundNBT> {
    private val data = RSMCData(entity)
    /**
     * The same lazy wrapper around the same data is returned for every request.
     */
    private val optional = LazyOptional.of { data }

    override fun <T> getCapability(cap: Capability<T>, side: Direction?): LazyOptional<T> =
        if (cap === RSMCCapability.CAPABILITY) optional.cast() else LazyOptional.empty()

    override fun serializeNBT() = data.serializeNBT()

    override fun deserializeNBT(nbt: CompoundNBT) = data.deserializeNBT(nbt)
}
