/*
 * Use on a block looks up the wood kit whose seed is this exact item and requires air above the
 * clicked block. On the server it then places the kit's farming block there, plants it for the
 * player and takes one seed.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.ItemLibrary
import net.minecraft.item.Item
import net.minecraft.item.ItemUseContext
import net.minecraft.util.ActionResultType

/** A seed; a tree seed used on a block plants its kit's farming patch above it, owned by the planter */
class ItemSeed(properties: Properties) : Item(properties) {
    override fun onItemUse(context: ItemUseContext): ActionResultType {
        // The search is linear over all wood kits and compares by identity; a seed that belongs to
        // no kit passes.
        val farming = ItemLibrary.woodKits.firstOrNull { it.seed === this }?.farming ?: return ActionResultType.PASS
        // A use without a player also passes.
        val player = context.func_195999_j() ?: return ActionResultType.PASS
        val world = context.func_195991_k()
        val pos = context.func_195995_a().up()
        // A blocked target fails on both client and server.
        if (!world.isAirBlock(pos)) return ActionResultType.FAIL
        if (!world.isRemote) {
            world.setBlockState(pos, farming.defaultState)
            (world.getTileEntity(pos) as? TileEntityFarming)?.plant(player)
            context.func_195996_i().shrink(1)
        }
        return ActionResultType.SUCCESS
    }
}
