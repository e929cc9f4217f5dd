/*
 * Holds one spell as plugin data: timing, size, requirements, runes, an optional projectile, sound
 * and icon, colours and cast scripts. onAdded and onRemoved add its guide page to, or remove it
 * from, the magic skill guide under its spell book name.
 */
package com.teltavel.rsmc.magic.spell

import com.teltavel.rsmc.RSMC_MOD_ID
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.guide.SpellGuide
import com.teltavel.rsmc.util.WeightedObject
import net.minecraft.item.ItemStack
import net.minecraft.util.ResourceLocation

class MagicSpell(
    val name: String,
    val description: List<String>,
    val spellBookName: String,
    val globalDelay: Long,
    val spellDelay: Long,
    val size: Double,
    val requirements: SkillRequirements,
    val runes: List<ItemStack>,
    val projectile: ProjectileData?,
    val tabletColor: Int?,
    val sound: SoundData?,
    val icon: String?,
    val colors: List<WeightedObject<Int>>,
    val scripts: List<SpellScript>
) : PluginObject {
    /**
     * With no icon path, the mod's default spell texture is used.
     */
    val spellIcon = ResourceLocation(icon ?: "$RSMC_MOD_ID:textures/spell/default.png")

    /**
     * Lazy: the guide is built on first use, and the same instance goes to both addGuide and
     * removeGuide.
     */
    private val guide by lazy { SpellGuide(this) }

    override fun onAdded() {
        Skills.MAGIC.skillGuide.addGuide(guide, spellBookName)
    }

    override fun onRemoved() {
        Skills.MAGIC.skillGuide.removeGuide(guide, spellBookName)
    }
}
