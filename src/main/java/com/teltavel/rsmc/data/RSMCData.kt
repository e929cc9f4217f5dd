/*
 * Gathers one entity's skills, equipment, bank, prayer points and cooldowns, and writes or reads
 * them all as one compound. The capability storage registered in the companion delegates to these
 * same two methods.
 */
package com.teltavel.rsmc.data

import com.teltavel.rsmc.container.inventory.InventoryBank
import com.teltavel.rsmc.skill.PlayerSkills
import com.teltavel.rsmc.skill.prayer.PrayerData
import net.minecraft.entity.LivingEntity
import net.minecraft.nbt.CompoundNBT
import net.minecraft.nbt.INBT
import net.minecraft.util.Direction
import net.minecraftforge.common.capabilities.Capability
import net.minecraftforge.common.capabilities.CapabilityManager
import java.util.concurrent.Callable

/** Everything the mod keeps for one living entity: skills, equipment, bank, prayer and cooldowns */
class RSMCData(val entity: LivingEntity) {
    val skills = PlayerSkills()
    val equipment = Equipment(this)
    val bank = InventoryBank()
    val prayer = PrayerData(this)

    /** Cooldown key -> game time at which it ends */
    val cooldowns = HashMap<String, Long>()

    fun serializeNBT(): CompoundNBT {
        val nbt = CompoundNBT()
        nbt.func_218657_a("skills", skills.serializeNBT())
        // Equipment writes its own keys straight into this compound, not under a sub-tag.
        equipment.writeToNBT(nbt)
        nbt.func_218657_a("bank", bank.serializeNBT())
        // Only the prayer points are saved from PrayerData.
        nbt.putDouble("prayer", prayer.points)
        val times = CompoundNBT()
        cooldowns.forEach { (key, time) -> times.putLong(key, time) }
        nbt.func_218657_a("cooldowns", times)
        return nbt
    }

    fun deserializeNBT(nbt: CompoundNBT) {
        skills.deserializeNBT(nbt.func_74775_l("skills"))
        equipment.readFromNBT(nbt)
        bank.deserializeNBT(nbt.func_74775_l("bank"))
        prayer.points = nbt.getDouble("prayer")
        val times = nbt.func_74775_l("cooldowns")
        // Cleared first, so cooldowns absent from the saved data do not survive a load.
        cooldowns.clear()
        times.keySet().forEach { cooldowns[it] = times.getLong(it) }
    }

    companion object {
        /** Registers the capability; called at common setup */
        fun registerCapability() {
            // The default factory throws because data can only be built with its entity; instances
            // come from RSMCDataProvider instead.
            CapabilityManager.INSTANCE.register(RSMCData::class.java, object : Capability.IStorage<RSMCData> {
                override fun writeNBT(capability: Capability<RSMCData>, instance: RSMCData, side: Direction?): INBT =
                    instance.serializeNBT()

                override fun readNBT(capability: Capability<RSMCData>, instance: RSMCData, side: Direction?, nbt: INBT) =
                    instance.deserializeNBT(nbt as CompoundNBT)
            }, Callable<RSMCData> { throw UnsupportedOperationException("RSMCData needs its entity") })
        }
    }
}
