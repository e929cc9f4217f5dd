// Stand-in for Minecraft 1.14.4 net.minecraft.block.RotatedPillarBlock (only what RSMC uses).
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;

/**
 * Lacks Minecraft's axis-setting placement and axis-turning rotate overrides.
 */
public class RotatedPillarBlock extends Block {
    public static final EnumProperty<Direction.Axis> field_176298_M = BlockStateProperties.AXIS; // AXIS

    public RotatedPillarBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void func_206840_a(net.minecraft.state.StateContainer.Builder<Block, BlockState> builder) {
        builder.add(field_176298_M);
    }
}
