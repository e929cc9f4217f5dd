package com.teltavel.rsmc.block

import com.teltavel.rsmc.skill.BlockRequirements
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.tileentity.TileEntity
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

/**
 * A block whose drops go straight into the breaking player's inventory.
 */
open class BlockAutoInject(properties: Properties) : Block(properties) {

    open fun getDrops(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState): List<ItemStack> =
        listOf(ItemStack(this))

    // Runs once the block is gone
    open fun onHarvest(player: PlayerEntity, world: World, pos: BlockPos, state: BlockState) {}

    override fun harvestBlock(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, te: TileEntity?, stack: ItemStack) {
        autoInject(world, player, pos, state, getDrops(player, world, pos, state))
        onHarvest(player, world, pos, state)
    }
}

/**
 * Pays the block's break requirement and puts the drops into the player's inventory (what does not fit is dropped).
 */
fun Block.autoInject(world: World, player: PlayerEntity, pos: BlockPos, state: BlockState, drops: List<ItemStack>) {
    if (world.isRemote) return
    val requirements = BlockRequirements.getBreakRequirement(this)
    if (requirements != null) {
        if (!requirements.canAccess(player)) return
        requirements.applyAll(player)
    }
    val inventory = PlayerInventoryManager(player)
    drops.forEach { inventory.addItem(it) }
}
