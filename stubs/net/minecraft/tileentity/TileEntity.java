// Stand-in for Minecraft 1.14.4 net.minecraft.tileentity.TileEntity (only what RSMC uses). World.setBlockState creates
// and removes tile entities and sets their world and pos.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class TileEntity extends CapabilityProvider<TileEntity> {
    private final TileEntityType<?> type;
    protected World world;
    protected BlockPos pos = BlockPos.ZERO;
    protected boolean removed;

    public TileEntity(TileEntityType<?> type) {
        super(TileEntity.class);
        this.type = type;
        gatherCapabilities();
    }

    public TileEntityType<?> getType() { return type; }
    public World getWorld() { return world; }
    public void setWorld(World world) { this.world = world; }
    public BlockPos getPos() { return func_174877_v(); }
    public BlockPos func_174877_v() { return pos; }
    public void setPos(BlockPos pos) { this.pos = pos; }
    public BlockState getBlockState() { return world.getBlockState(pos); }
    public void markDirty() {}
    public boolean isRemoved() { return removed; }
    public void remove() { removed = true; }
    public void validate() { removed = false; }

    // Overridable: the MCP name delegates to the SRG name, which holds the default.
    public void read(CompoundNBT compound) { func_145839_a(compound); }
    public void func_145839_a(CompoundNBT compound) {
        pos = new BlockPos(compound.getInt("x"), compound.getInt("y"), compound.getInt("z"));
    }

    public CompoundNBT write(CompoundNBT compound) { return func_189515_b(compound); }
    public CompoundNBT func_189515_b(CompoundNBT compound) { return writeInternal(compound); }

    private CompoundNBT writeInternal(CompoundNBT compound) {
        if (type != null && type.getRegistryName() != null) compound.putString("id", type.getRegistryName().toString());
        compound.putInt("x", pos.getX());
        compound.putInt("y", pos.getY());
        compound.putInt("z", pos.getZ());
        return compound;
    }

    /** Client sync: the tag sent to clients, as 1.14.4 only the id and position (a tile whose state the client needs
     *  overrides it), and its handling there. */
    public CompoundNBT getUpdateTag() { return writeInternal(new CompoundNBT()); }
    public void handleUpdateTag(CompoundNBT tag) { read(tag); }
}
