/*
 * Extension helpers shared by the block tests. They set and read a player's RSMC skill data, put
 * items in hand or inventory, and count items through PlayerInventoryManager. They also search
 * received chat for a translation key, place blocks, and call a block's right-click handler. Most
 * take the world as a parameter, so the same calls serve the server world and the client world.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.TestHost
import com.teltavel.rsmc.data.rsmc
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.inventory.PlayerInventoryManager
import net.minecraft.block.Block
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.item.ItemStack
import net.minecraft.util.Direction
import net.minecraft.util.Hand
import net.minecraft.util.IItemProvider
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.util.math.Vec3d
import net.minecraft.util.text.TranslationTextComponent
import net.minecraft.world.World

// Small helpers for playing the blocks' jobs on the test host

fun PlayerEntity.level(skill: SkillBase, level: Int) {
    // Sets only the current level. XP is left as it was, so xp() readings keep counting from the
    // player's earlier total.
    rsmc.skills.getSkill(skill).currentLevel = level
}

fun PlayerEntity.xp(skill: SkillBase) = rsmc.skills.getSkill(skill).xp

fun PlayerEntity.hold(item: IItemProvider, count: Int = 1, hand: Hand = Hand.MAIN_HAND): ItemStack =
    ItemStack(item, count).also { setHeldItem(hand, it) }

fun PlayerEntity.give(item: IItemProvider, count: Int) = PlayerInventoryManager(this).addItem(ItemStack(item, count))

/**
 * Counts through InventoryManager, which matches stacks by item and tag.
 */
fun PlayerEntity.count(item: IItemProvider) = PlayerInventoryManager(this).getCount(item.stack)

/**
 * Only TranslationTextComponent messages can match. A message built any other way is never found
 * by its key.
 */
fun PlayerEntity.heard(key: String) = receivedMessages.any { (it as? TranslationTextComponent)?.key == key }

/**
 * Flag 3 notifies neighbours and sends the change to clients.
 */
fun place(pos: BlockPos, block: Block, world: World = TestHost.world) = world.setBlockState(pos, block.defaultState, 3)

/** The block's own right-click handler, on the given side's world */
fun PlayerEntity.click(pos: BlockPos, world: World = TestHost.world, hand: Hand = Hand.MAIN_HAND): Boolean {
    val state = world.getBlockState(pos)
    // The hit is the block's centre on its UP face, as if the top were clicked. onBlockActivated
    // is called directly, not through PlayerInteractionManager.
    return state.block.onBlockActivated(state, world, pos, this, hand, BlockRayTraceResult(Vec3d(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5), Direction.UP, pos, false))
}
