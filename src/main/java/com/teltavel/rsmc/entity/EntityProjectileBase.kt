/*
 * Extends the vanilla arrow with two public fields, color and itemstack. The server writes them to
 * the spawn buffer, and the client reads them back in the same order. They are also stored under
 * their own NBT keys next to the arrow's data. Subclasses choose the entity type through the
 * constructors.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.Colors
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraft.item.ItemStack
import net.minecraft.nbt.CompoundNBT
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.NetworkHooks

/**
 * An arrow-like projectile (arrow, bolt, dart, knife, javelin): the colour its head is drawn in and the
 * ammunition a player picks back up. Both reach the client with the spawn data and are saved with the entity.
 */
abstract class EntityProjectileBase : AbstractArrowEntity, IEntityAdditionalSpawnData {
    @JvmField
    var color: Int = Colors.COLOR_WHITE

    @JvmField
    var itemstack: ItemStack = ItemStack.field_190927_a

    constructor(type: EntityType<EntityProjectileBase>, world: World) : super(type, world)

    constructor(type: EntityType<EntityProjectileBase>, world: World, shooter: LivingEntity) : super(type, shooter, world)

    fun getColor(): Int = color

    fun getArrowShake(): Int = arrowShake

    /**
     * Passes 0.0f as the fourth argument, so callers give only pitch, yaw, velocity and
     * inaccuracy.
     */
    fun shoot(shooter: Entity, pitch: Float, yaw: Float, velocity: Float, inaccuracy: Float) {
        shoot(shooter, pitch, yaw, 0.0f, velocity, inaccuracy)
    }

    /**
     * A copy is returned, so the stack handed out cannot change the one stored in this entity.
     */
    override fun getArrowStack(): ItemStack = itemstack.func_77946_l()

    override fun createSpawnPacket(): IPacket<*> = NetworkHooks.getEntitySpawningPacket(this)

    /**
     * The order must match readSpawnData: the colour int first, then the stack.
     */
    override fun writeSpawnData(buffer: PacketBuffer) {
        buffer.writeInt(color)
        buffer.writeItemStack(itemstack)
    }

    override fun readSpawnData(additionalData: PacketBuffer) {
        color = additionalData.readInt()
        itemstack = additionalData.readItemStack()
    }

    /**
     * Saved under "color" and "item"; readAdditional reads the same keys, so renaming one means
     * changing both.
     */
    override fun writeAdditional(compound: CompoundNBT) {
        super.writeAdditional(compound)
        compound.putInt("color", color)
        compound.put("item", itemstack.write(CompoundNBT()))
    }

    override fun readAdditional(compound: CompoundNBT) {
        super.readAdditional(compound)
        color = compound.getInt("color")
        itemstack = ItemStack.read(compound.getCompound("item"))
    }
}
