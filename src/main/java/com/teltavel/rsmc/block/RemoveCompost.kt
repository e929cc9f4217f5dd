/*
 * Clears a compost block directly under a position by setting it to air. It acts only on the
 * server, and any other block below is left alone.
 */
package com.teltavel.rsmc.block

import com.teltavel.rsmc.library.item.ItemFactories
import net.minecraft.block.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

fun removeCompost(world: World, pos: BlockPos) {
    if (world.isRemote) return
    if (world.getBlockState(pos.down()).block in ItemFactories.compostBlocks) {
        // Flag 2 sends the change to clients without causing neighbour block updates.
        world.setBlockState(pos.down(), Blocks.AIR.defaultState, 2)
    }
}
