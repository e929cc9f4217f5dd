// Stand-in for Forge net.minecraftforge.registries.ForgeRegistryEntry (only what RSMC uses).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        // Unlike Forge, which throws once a name is set, this overwrites.
        registryName = name;
        return (V) this;
    }

    public final V setRegistryName(String name) {
        return setRegistryName(new ResourceLocation(name));
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
