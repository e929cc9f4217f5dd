// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.GenerationSettings (only what RSMC uses).
package net.minecraft.world.gen;

public class GenerationSettings {
}
