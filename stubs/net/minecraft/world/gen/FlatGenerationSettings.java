// Stand-in for Minecraft 1.14.4 net.minecraft.world.gen.FlatGenerationSettings (only what RSMC uses): new, no layers.
package net.minecraft.world.gen;

public class FlatGenerationSettings extends GenerationSettings {
}
