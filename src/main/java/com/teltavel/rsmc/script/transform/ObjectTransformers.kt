/*
 * Keeps one script transformer each for shop scripts and spell scripts.
 */
package com.teltavel.rsmc.script.transform

import com.teltavel.rsmc.magic.spell.SpellScript
import com.teltavel.rsmc.trading.ShopScript

object ObjectTransformers {
    val shops = ObjectTransformer(ShopScript::class.java)
    val spells = ObjectTransformer(SpellScript::class.java)
}
