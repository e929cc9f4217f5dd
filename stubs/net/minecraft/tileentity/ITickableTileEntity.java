// Stand-in for Minecraft 1.14.4 net.minecraft.tileentity.ITickableTileEntity (only what RSMC uses); World.tick() calls it.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void tick();
}
