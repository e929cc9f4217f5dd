package com.teltavel.rsmc.data

import net.minecraft.entity.LivingEntity

// Each lookup exists as a property, an extension and a plain function; @JvmName keeps their JVM names apart.

val LivingEntity.rsmc: RSMCData
    get() = getCapability(RSMCCapability.CAPABILITY!!).orElse(null) ?: throw IllegalStateException("no RSMC data on $this")

@JvmName("rsmcOf")
fun LivingEntity.getRsmc() = rsmc

@JvmName("getRsmcOf")
fun getRsmc(entity: LivingEntity) = entity.rsmc

/** The game time at which the cooldown ends, 0 if never set */
fun LivingEntity.getCooldown(key: String): Long = rsmc.cooldowns[key] ?: 0L

@JvmName("getCooldownOf")
fun getCooldown(entity: LivingEntity, key: String) = entity.getCooldown(key)

fun LivingEntity.setCooldown(key: String, untilTime: Long) {
    rsmc.cooldowns[key] = untilTime
}

@JvmName("setCooldownOf")
fun setCooldown(entity: LivingEntity, key: String, untilTime: Long) = entity.setCooldown(key, untilTime)

/** True while the cooldown still runs; otherwise starts it for [ticks] and returns false */
fun LivingEntity.useCooldown(key: String, ticks: Long): Boolean {
    val now = field_70170_p.func_82737_E()
    if (getCooldown(key) > now) return true
    setCooldown(key, now + ticks)
    return false
}

@JvmName("useCooldownOf")
fun useCooldown(entity: LivingEntity, key: String, ticks: Long) = entity.useCooldown(key, ticks)
