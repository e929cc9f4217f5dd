/*
 * Log block of a grown tree whose drops are a single stack of its wood kit's log item, replacing
 * the drops of the log base.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.block.behavior.BlockAnimateTick
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.kit.WoodItemKit
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * The log of a grown tree: cutting it gives the wood's log.
 */
class BlockLogGen(properties: Properties, particles: BlockAnimateTick, private val woodKit: WoodItemKit<*>) : BlockLogBase(properties, particles) {
    /**
     * Ignores the player, world, position and state, so every cut gives the same single log stack.
     */
    override fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> = listOf(woodKit.log.stack)
}
