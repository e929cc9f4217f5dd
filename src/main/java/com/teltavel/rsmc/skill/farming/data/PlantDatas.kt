/*
 * Finds a farming plant by its grown block, indexed once from the wood kits.
 */
package com.teltavel.rsmc.skill.farming.data

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.Block

object PlantDatas {
    private val plants by lazy { ItemLibrary.woodKits.map { it.plantData }.associateBy { it.block } }

    fun findMatchingPlant(block: Block): PlantData? = plants[block]
}
