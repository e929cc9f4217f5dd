// Stand-in for Minecraft 1.14.4 net.minecraft.block.BlockState (only what RSMC uses): an immutable block + property values.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.material.Material;
import net.minecraft.state.IProperty;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.ToolType;

public final class BlockState {
    private final Block block;
    private final Map<IProperty<?>, Comparable<?>> values;

    public BlockState(Block block, Map<IProperty<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return func_177230_c(); }
    public Block func_177230_c() { return block; }
    public Material getMaterial() { return func_185904_a(); }
    public Material func_185904_a() { return block.getMaterial(this); }
    public Map<IProperty<?>, Comparable<?>> getValues() { return values; }
    public boolean has(IProperty<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T get(IProperty<T> property) { return func_177229_b(property); }
    public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
        if (!has(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return property.getValueClass().cast(values.get(property));
    }

    public <T extends Comparable<T>, V extends T> BlockState with(IProperty<T> property, V value) { return func_206870_a(property, value); }
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(IProperty<T> property, V value) {
        if (!has(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        Map<IProperty<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        BlockState state = block.getStateContainer().getState(changed);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        return state;
    }

    public float getBlockHardness(IBlockReader world, BlockPos pos) { return func_185887_b(world, pos); }
    public float func_185887_b(IBlockReader world, BlockPos pos) { return block.getBlockHardness(this, world, pos); }
    public boolean isToolEffective(ToolType tool) { return block.isToolEffective(this, tool); }
    public boolean isAir() { return getMaterial() == Material.AIR; }
    public boolean hasTileEntity() { return block.hasTileEntity(this); }

    @Override
    public String toString() { return block.getRegistryName() + (values.isEmpty() ? "" : values.toString()); }
}
