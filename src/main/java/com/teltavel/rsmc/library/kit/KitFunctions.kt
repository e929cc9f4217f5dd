/*
 * Shared block property presets and helpers for kit blocks. Every preset sets blast resistance to
 * 10,000. The metal, log and construction presets also name a harvest tool and level.
 * oreDropGetter builds a drop function for an ore kit.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.stack
import java.util.Random
import net.minecraft.block.Block
import net.minecraft.block.SoundType
import net.minecraft.block.material.Material
import net.minecraft.item.ItemStack
import net.minecraftforge.common.ToolType

/**
 * Needs a pickaxe of harvest level 1; hardness 5.
 */
val METAL_PROPERTIES: Block.Properties = Block.Properties.create(Material.IRON).sound(SoundType.METAL).hardnessAndResistance(5f, 10_000f).harvestLevel(1).harvestTool(ToolType.PICKAXE)

/** Rune altars cannot be broken */
val RUNE_ALTAR_PROPERTIES: Block.Properties = Block.Properties.create(Material.ROCK).sound(SoundType.STONE).hardnessAndResistance(-1f, 10_000f)

/**
 * Leaves have no harvest tool set.
 */
val LEAVES_PROPERTIES: Block.Properties = Block.Properties.create(Material.LEAVES).sound(SoundType.PLANT).hardnessAndResistance(0.3f, 10_000f)

/**
 * Hardness 0 breaks at once; doesNotBlockMovement lets entities pass through.
 */
val SAPLING_PROPERTIES: Block.Properties = Block.Properties.create(Material.PLANTS).sound(SoundType.PLANT).hardnessAndResistance(0f, 10_000f).doesNotBlockMovement()

/**
 * The caller picks the material, the hardness and the axe level required; all logs share one
 * sound.
 */
fun logProps(material: Material, hardness: Float, harvestLevel: Int): Block.Properties =
    Block.Properties.create(material).sound(SoundType.field_185848_a).hardnessAndResistance(hardness, 10_000f).harvestLevel(harvestLevel).harvestTool(ToolType.AXE)

/** Constructed wooden blocks */
fun conProps(harvestLevel: Int): Block.Properties =
    Block.Properties.create(Material.field_151575_d).sound(SoundType.field_185848_a).hardnessAndResistance(2f, 10_000f).harvestLevel(harvestLevel).harvestTool(ToolType.AXE)

/** An ore block drops its kit's ore */
fun oreDropGetter(kit: OreItemKit): (Random) -> List<ItemStack> = { listOf(kit.item.stack) }
