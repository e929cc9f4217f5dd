/*
 * Turns one pickpocket definition into a Pickpocket entry and adds it to, or removes it from,
 * Pickpockets. Both directions use the same key from getKey: the registered entity, the profession
 * (read as "none" when absent) and the optional custom name. addItem first resolves the icon, the
 * drop tables and the skill requirements, then builds the entry.
 */
package com.teltavel.rsmc.plugins.json.pickpocket

import com.teltavel.rsmc.droptable.DropTables
import com.teltavel.rsmc.plugins.json.PluginDef
import com.teltavel.rsmc.plugins.json.common.ItemStackDef
import com.teltavel.rsmc.plugins.json.common.SkillDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.thieving.Pickpocket
import com.teltavel.rsmc.skill.thieving.Pickpockets
import net.minecraft.util.ResourceLocation
import net.minecraft.util.text.StringTextComponent
import net.minecraftforge.registries.ForgeRegistries

class PickpocketDef(
    val entity: String,
    val profession: String?,
    val customName: String?,
    val notificationName: String,
    val icon: ItemStackDef,
    val baseChance: Double,
    val failureMessage: String?,
    val successMessage: String?,
    val requirements: Array<SkillDef>?,
    val tables: Array<String>
) : PluginDef {

    override fun addItem() {
        getKey()?.let {
            val icon = icon.getItemStack()
            // Table names for which DropTables.getItem returns null are dropped without error, so
            // a misspelt name shortens the list instead of failing.
            val tables = tables.mapNotNull { DropTables.getItem(it) }
            val req = SkillRequirements()
            // Skill entries whose getSkillData is null are skipped; a null requirements array
            // leaves req with no requirements.
            requirements?.mapNotNull { it.getSkillData() }?.forEach {
                req.require(
                    it
                )
            }
            // Missing messages stay null rather than becoming empty text components.
            val failure = failureMessage?.let { StringTextComponent(it) }
            val success = successMessage?.let { StringTextComponent(it) }
            Pickpockets.addItem(
                it,
                Pickpocket(
                    req,
                    icon,
                    notificationName,
                    baseChance,
                    failure,
                    success,
                    tables
                )
            )
        }
    }

    override fun removeItem() {
        getKey()?.let { Pickpockets.removeItem(it) }
    }

    /**
     * Returns null when either registry lookup yields null, which turns both addItem and
     * removeItem into no-ops.
     */
    private fun getKey(): List<Any?>? {
        ForgeRegistries.ENTITIES.getValue(ResourceLocation(entity))?.let { entity ->
            ForgeRegistries.PROFESSIONS.getValue(ResourceLocation(profession ?: "none"))?.let { profession ->
                return listOf(entity, profession, customName)
            }
        }
        return null
    }
}
