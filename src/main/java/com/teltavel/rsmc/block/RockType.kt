package com.teltavel.rsmc.block

import com.teltavel.rsmc.item.stack
import net.minecraft.block.Block
import net.minecraft.block.Blocks
import net.minecraft.item.ItemStack
import net.minecraft.util.IStringSerializable
import java.util.Random

/**
 * The rock an ore sits in: what its empty ore looks like and drops.
 */
enum class RockType(private val drop: Block) : IStringSerializable {
    STONE(Blocks.COBBLESTONE),
    NETHERRACK(Blocks.field_150424_aL);

    fun drops(random: Random): List<ItemStack> = listOf(drop.stack)

    override fun getName() = name.lowercase()
}
