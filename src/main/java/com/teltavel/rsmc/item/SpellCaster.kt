/*
 * Spell casters report per-stack requirements (null when none) and may remove runes they supply;
 * the default removes nothing.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack

interface SpellCaster {
    fun getRequirements(stack: ItemStack): SkillRequirements?

    /** Removes the runes this caster supplies itself */
    fun reduceRunes(stack: ItemStack, player: PlayerEntity, runes: MutableList<ItemStack>) {}
}
