package com.teltavel.rsmc.skill

import com.teltavel.rsmc.packets.RSMCPacketHandler
import com.teltavel.rsmc.packets.SetLevelMessage
import net.minecraft.entity.LivingEntity
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraftforge.fml.network.PacketDistributor
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

/** One skill of one entity: experience and the level derived from it */
class PlayerSkill(val skill: SkillBase) {
    var xp = 0.0

    /** Setting the level moves the experience to the start of that level unless it already lies in it */
    var currentLevel = 1
        set(value) {
            field = value
            if (levelForXp(xp) != value) xp = xpForLevel(value)
        }

    val effectiveLevel: Int get() = currentLevel

    /** Action delay in ticks: shrinks with the level down to half the base, never below 1 */
    fun getCooldown(base: Long): Long = max(1L, base - base * effectiveLevel.coerceIn(0, MAX_LEVEL) / (2 * MAX_LEVEL))

    fun addExperience(amount: Double, entity: LivingEntity) {
        if (amount <= 0.0) return
        val previousLevel = currentLevel
        xp += amount
        currentLevel = levelForXp(xp)
        if (currentLevel != previousLevel && entity is PlayerEntity) {
            onLevelChange(previousLevel, entity)
            if (entity is ServerPlayerEntity) sendLevel(entity)
        }
    }

    /** Tells the player about the guides unlocked between the two levels */
    fun onLevelChange(previousLevel: Int, player: PlayerEntity) {
        skill.skillGuide.guides.filter { it.level in previousLevel + 1..currentLevel }
            .mapNotNull { it.notification }
            .forEach { player.sendMessage(it) }
    }

    fun sendLevel(player: ServerPlayerEntity) {
        RSMCPacketHandler.send(PacketDistributor.PLAYER.with { player }, SetLevelMessage(skill, currentLevel))
    }

    companion object {
        const val MAX_LEVEL = 100

        // RS curve: XP_TABLE[l] is the experience needed for level l
        private val XP_TABLE = DoubleArray(MAX_LEVEL + 1).also {
            var points = 0.0
            for (level in 2..MAX_LEVEL) {
                points += floor(level - 1 + 300.0 * 2.0.pow((level - 1) / 7.0))
                it[level] = floor(points / 4)
            }
        }

        fun xpForLevel(level: Int) = XP_TABLE[level.coerceIn(1, MAX_LEVEL)]

        fun levelForXp(xp: Double): Int {
            var level = 1
            while (level < MAX_LEVEL && XP_TABLE[level + 1] <= xp) level++
            return level
        }
    }
}
