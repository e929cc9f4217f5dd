package com.teltavel.rsmc.entity

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.util.WeightedObjects
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityType
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.projectile.AbstractArrowEntity
import net.minecraft.network.IPacket
import net.minecraft.network.PacketBuffer
import net.minecraft.world.World
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData
import net.minecraftforge.fml.network.NetworkHooks

/**
 * A cast spell in flight: the spell, and the colour and size it is drawn in (sent to the client with the spawn data)
 */
class EntityProjectileSpell(type: EntityType<EntityProjectileSpell>, world: World) : AbstractArrowEntity(type, world),
    IEntityAdditionalSpawnData {
    /**
     * Null until setSpell runs; the client never receives it, as only colour and size are sent.
     */
    var spell: MagicSpell? = null
        private set
    var size = 1.0
        private set
    private var color = Colors.COLOR_WHITE

    fun getColor(): Int = color

    /** Starts at the caster's eyes with the spell's damage; the colour is one of the spell's weighted colours */
    fun setSpell(caster: LivingEntity, spell: MagicSpell) {
        this.spell = spell
        size = spell.size
        // Keeps the current colour (white unless set before) when no weighted colour is picked.
        color = WeightedObjects.getRandomItem(rand, spell.colors)?.theObject ?: color
        // Damage is set only for spells with a projectile; otherwise the base damage stays.
        spell.projectile?.let { setDamage(it.damage.toDouble()) }
        setShooter(caster)
        // Starts 0.1 below the caster's eye height.
        setPosition(caster.field_70165_t, caster.field_70163_u + caster.getEyeHeight() - 0.1, caster.field_70161_v)
    }

    fun shoot(shooter: Entity, pitch: Float, yaw: Float, velocity: Float, inaccuracy: Float) {
        shoot(shooter, pitch, yaw, 0.0f, velocity, inaccuracy)
    }

    override fun createSpawnPacket(): IPacket<*> = NetworkHooks.getEntitySpawningPacket(this)

    /**
     * readSpawnData must read in this same order: colour, then size.
     */
    override fun writeSpawnData(buffer: PacketBuffer) {
        buffer.writeInt(color)
        buffer.writeDouble(size)
    }

    override fun readSpawnData(additionalData: PacketBuffer) {
        color = additionalData.readInt()
        size = additionalData.readDouble()
    }
}
