/*
 * Colours crop and tree blocks by tint index. It consults the farming tile entity at the position,
 * and a diseased plant overrides every layer.
 */
package com.teltavel.rsmc.library.item.colors

import com.teltavel.rsmc.Colors
import com.teltavel.rsmc.block.tileentity.TileEntityFarming
import com.teltavel.rsmc.library.item.colors.delegated.BlockColorDelegate
import net.minecraft.block.BlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.world.IBlockReader

/** Layer 0 is the stem, layer 1 the leaves; a diseased plant takes the disease colour */
class PlantColorHandler(private val color: Int, private val leavesColor: Int) : BlockColorDelegate {
    override fun getColor(state: BlockState, world: IBlockReader?, pos: BlockPos?, tintIndex: Int): Int {
        // World and position may be null, as for item rendering through BlockColorDelegate; then
        // no tile is found and the normal colours apply.
        val tile = pos?.let { world?.getTileEntity(it) } as? TileEntityFarming
        if (tile != null && tile.isDiseased) return Colors.COLOR_PLANT_DISEASED
        // Every index above 0 takes leavesColor, so index 2 is leaf-coloured too.
        return if (tintIndex == 0) color else leavesColor
    }
}
