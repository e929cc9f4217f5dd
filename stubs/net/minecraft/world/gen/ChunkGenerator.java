// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.ChunkGenerator (only what RSMC uses): no terrain is generated here.
package net.minecraft.world.gen;

public abstract class ChunkGenerator<C extends GenerationSettings> {
}
