// Stand-in for Forge net.minecraftforge.registries.IForgeRegistryEntry (only what RSMC uses).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
