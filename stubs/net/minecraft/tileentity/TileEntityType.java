// Stand-in for Minecraft 1.14.4 net.minecraft.tileentity.TileEntityType (only what RSMC uses).
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    /** dataFixerType: the DataFixer type of vanilla, unused here (callers pass null). */
    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks, Object dataFixerType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    public T create() { return factory.get(); }
    public boolean isValidBlock(Block block) { return validBlocks.contains(block); }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> blocks;

        private Builder(Supplier<? extends T> factory, Set<Block> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends TileEntity> Builder<T> create(Supplier<? extends T> factory, Block... validBlocks) {
            // Keeps a mutable HashSet, where Minecraft copies validBlocks into an ImmutableSet;
            // both drop duplicate blocks.
            return new Builder<>(factory, new HashSet<>(Arrays.asList(validBlocks)));
        }

        public TileEntityType<T> build(Object dataFixerType) {
            return new TileEntityType<>(factory, blocks, dataFixerType);
        }
    }
}
