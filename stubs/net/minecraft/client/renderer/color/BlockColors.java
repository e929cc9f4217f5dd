// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.color.BlockColors (only what RSMC uses).
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IEnviromentBlockReader;

/** The registered block colour handlers; a block without one is white (-1). */
public class BlockColors {
    private final Map<Block, IBlockColor> colors = new HashMap<>();

    public int getColor(BlockState state, IEnviromentBlockReader world, BlockPos pos, int tintIndex) {
        IBlockColor color = colors.get(state.getBlock());
        return color == null ? -1 : color.getColor(state, world, pos, tintIndex);
    }

    public void register(IBlockColor color, Block... blocks) {
        for (Block block : blocks) colors.put(block, color);
    }
}
