package com.teltavel.rsmc.magic.spell

import net.minecraft.entity.LivingEntity

/** The hook a spell's script may define; run on the server when the spell is cast. */
interface SpellScript {
    fun onCast(caster: LivingEntity, spell: MagicSpell) {}
}
