/*
 * Places a rune altar: it walks down from the given position while the block below is air, lays a
 * 3x3 altar-stone floor just under that spot and sets the altar state on it.
 */
package com.teltavel.rsmc.world.gen.feature

import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IWorld
import net.minecraft.world.gen.ChunkGenerator
import net.minecraft.world.gen.GenerationSettings
import net.minecraft.world.gen.feature.Feature
import net.minecraft.world.gen.feature.NoFeatureConfig
import java.util.Random

/**
 * A rune altar on a 3x3 floor of altar stone, on the ground at the position.
 */
class RuneAltarFeature(private val state: BlockState) : Feature<NoFeatureConfig>(NoFeatureConfig::deserialize) {
    override fun place(world: IWorld, generator: ChunkGenerator<out GenerationSettings>, rand: Random, pos: BlockPos, config: NoFeatureConfig): Boolean {
        var ground = pos
        // The walk stops at y 0, so over open air the floor goes at y -1.
        while (ground.y > 0 && world.isAirBlock(ground.down())) ground = ground.down()
        val stone = ItemLibrary.block_rune_altar_stone.defaultState
        for (x in -1..1) for (z in -1..1) world.setBlockState(ground.add(x, -1, z), stone, 2)
        world.setBlockState(ground, state, 2)
        return true
    }
}
