/*
 * Block that opens the player's bank window on right-click. In the guarded branch it first sends
 * the whole bank with SyncBank and then opens the window through BankContainerProvider. The click
 * is reported as handled whichever branch runs.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.packets.bank.SyncBank

import net.minecraft.block.Block
import net.minecraft.block.BlockState
import net.minecraft.entity.player.PlayerEntity
import net.minecraft.entity.player.ServerPlayerEntity
import net.minecraft.util.Hand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockRayTraceResult
import net.minecraft.world.World
import net.minecraftforge.fml.network.NetworkHooks

class BlockBank(properties: Block.Properties) : Block(properties) {
    override fun func_220051_a(
        state: BlockState,
        worldIn: World,
        pos: BlockPos,
        player: PlayerEntity,
        handIn: Hand,
        hit: BlockRayTraceResult
    ): Boolean {
        if (!worldIn.field_72995_K) {
            // The whole bank goes first in the mod's own packet so the client copy matches the server's
            SyncBank.send(player as ServerPlayerEntity)
            // The window opens only after the sync, so the container built on the client reads the
            // refreshed bank.
            NetworkHooks.openGui(player, BankContainerProvider)
        }
        // Returns true on both sides, so the click counts as used even where no window opens.
        return true
    }
}
