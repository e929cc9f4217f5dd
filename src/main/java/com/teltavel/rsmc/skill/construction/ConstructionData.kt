package com.teltavel.rsmc.skill.construction

import com.teltavel.rsmc.item.ItemNail
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.Item
import net.minecraft.util.text.ITextComponent

class ConstructionData(
    val category: String,
    /**
     * The amount of nail power you need to place this block
     */
    private val nailPowerRequired: Int,
    /**
     * If this block exists in some capacity prior to being constructed
     */
    val prefabBlock: Boolean = true,
    /**
     * How long time required for crafting item
     */
    val craftTime: Int = 10
) {
    fun addTooltip(player: PlayerEntity, toolTip: MutableList<ITextComponent>) {

    }

    /**
     * How many nails you need to build this given this nail item
     * Returns null if this nail item is invalid
     */
    fun getNailCount(item: Item): Int? {
        // Zero power required means no nails are needed, whatever item is offered, even one that
        // is not a nail.
        if (nailPowerRequired == 0) {
            return 0
        }

        if (item is ItemNail) {
            // Rounds up: a requirement of 10 with nails of power 3 needs 4 nails.
            return Math.ceil(nailPowerRequired.toDouble() / item.power).toInt()
        }

        return null
    }
}
