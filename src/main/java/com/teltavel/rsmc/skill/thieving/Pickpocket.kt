/*
 * Holds the data of one pickpocketing target as a plugin object.
 */
package com.teltavel.rsmc.skill.thieving

import com.teltavel.rsmc.droptable.DropTable
import com.teltavel.rsmc.plugins.PluginObject
import com.teltavel.rsmc.skill.SkillRequirements
import net.minecraft.item.ItemStack
import net.minecraft.util.text.ITextComponent

/**
 * Both messages are nullable, so a target can have no failure or success message.
 */
class Pickpocket(
    val requirements: SkillRequirements,
    val icon: ItemStack,
    val notificationName: String,
    val baseChance: Double,
    val failureMessage: ITextComponent?,
    val successMessage: ITextComponent?,
    val tables: List<DropTable>
) : PluginObject
