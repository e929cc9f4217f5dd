/*
 * Builds a MagicSpell from a JSON spell definition, filling defaults for absent fields, and
 * registers it in MagicSpells under its name; removeItem unregisters the same name.
 */
package com.teltavel.rsmc.plugins.json.spell

import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.ScriptDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.plugins.json.common.SoundDataDef
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.script.transform.ObjectTransformers
import com.teltavel.rsmc.skill.SkillRequirements
import java.awt.Color
import net.minecraft.item.ItemStack

class SpellDef(
	val name: String,
	val description: Array<String>?,
	val spellBookName: String?,
	val globalDelay: Long?,
	val spellDelay: Long?,
	val size: Double?,
	val tabletColor: String?,
	val requirements: Array<SkillDef>?,
	val runes: Array<ItemStackDef>?,
	val projectile: ProjectileDataDef?,
	val sound: SoundDataDef?,
	val icon: String?,
	val colors: Array<WeightedColorDef>?,
	val scripts: Array<ScriptDef>?
) : PluginDef {
	
	override fun addItem() {
		
		val req = SkillRequirements()
		// Requirement entries whose skillData is null are skipped rather than failing.
		requirements?.mapNotNull { it.skillData }?.forEach { req.require(it) }
		
		// Delays are read as milliseconds: 1500 becomes 1500 * 20 / 1000 = 30 ticks, and integer
		// division turns 40 into 0. A missing global delay gives 60 ticks, and a missing spell
		// delay reuses the global one.
		val global = globalDelay?.getTicks() ?: 3L * 20
		val spell = spellDelay?.getTicks() ?: global
		
		// Color.decode throws NumberFormatException on a string it cannot parse, which stops
		// registration.
		val magicSpell = MagicSpell(
			name = name,
			description = description?.toList() ?: emptyList(),
			
			spellBookName = spellBookName ?: "Standard",
			
			globalDelay = global,
			spellDelay = spell,
						
			size = size ?: 2.0,
			
			requirements = req,
			runes = getRuneList(),
			projectile = projectile?.projectile,
			tabletColor = tabletColor?.let { Color.decode(it).rgb },
			sound = sound?.sound,
			icon = icon,
			colors = resolve(colors),
			scripts = resolve(scripts, ObjectTransformers.spells)
		)
		
		MagicSpells.addSpell(name, magicSpell)
		
	}
	
	private fun getRuneList(): List<ItemStack> {
		return runes?.let { list ->
			list.mapNotNull { def ->
				val stack = def.itemStack
				// Stacks for which func_190926_b is true are left out.
				if (!stack.func_190926_b()) stack else null
			}
		} ?: emptyList()
	}
	
	override fun removeItem() {
		// The name must equal the one used in addItem to remove that spell.
		MagicSpells.removeSpell(name)
	}
	
	// Converts milliseconds to game ticks (20 per second)
	private fun Long.getTicks() = this * 20 / 1000
	
}
