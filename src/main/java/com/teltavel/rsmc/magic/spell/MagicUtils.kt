/*
 * Runs a spell cast from a tablet. It checks that the spell exists and that its requirements are
 * met. It then enforces a shared attack cooldown and a per-spell cooldown stored on the player.
 * Only on the server does it spawn the projectile, play the sound, run the scripts and apply the
 * requirements.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.data.getCooldown
import com.teltavel.rsmc.data.setCooldown
import com.teltavel.rsmc.entity.EntityProjectileSpell
import com.teltavel.rsmc.library.entity.EntityLibrary
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.util.SoundCategory

object MagicUtils {
    /**
     * Casts the named spell for a tablet (the tablet pays instead of runes).
     * False when the spell is unknown, a requirement is missing or a cooldown runs.
     */
    fun useSpellTablet(player: PlayerEntity, spellName: String): Boolean {
        // An unknown name fails before any check or cooldown.
        val spell = MagicSpells.getItem(spellName) ?: return false
        if (!spell.requirements.checkAndNotify(player)) return false

        val world = player.field_70170_p
        val now = world.func_82737_E()
        val spellKey = "lastSpell.${spell.name}"
        // Each cooldown stores the world time at which it ends. Casting at time 100 with
        // globalDelay 20 blocks every spell while the time is below 120.
        if (player.getCooldown("lastAttack") > now || player.getCooldown(spellKey) > now) return false
        player.setCooldown("lastAttack", now + spell.globalDelay)
        player.setCooldown(spellKey, now + spell.spellDelay)

        // Cooldowns are set on both sides, but effects and requirement costs happen only in the
        // server world.
        if (!world.field_72995_K) {
            spell.projectile?.let {
                val entity = EntityProjectileSpell(EntityLibrary.entity_projectile_spell, world)
                entity.setSpell(player, spell)
                // The projectile leaves along the player's pitch and yaw at the spell's velocity,
                // with no spread.
                entity.shoot(player, player.field_70125_A, player.field_70177_z, it.velocity, 0f)
                world.func_217376_c(entity)
            }
            spell.sound?.let {
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                    it.sound, SoundCategory.PLAYERS, it.volume, it.pitch)
            }
            spell.scripts.forEach { it.onCast(player, spell) }
            // Requirements are applied only after a cast that passed every check.
            spell.requirements.applyAll(player)
        }
        return true
    }
}
