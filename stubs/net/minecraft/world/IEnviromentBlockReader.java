// Stand-in for Minecraft 1.14.4 net.minecraft.world.IEnviromentBlockReader (only what RSMC uses).
package net.minecraft.world;

public interface IEnviromentBlockReader extends IBlockReader {
}
