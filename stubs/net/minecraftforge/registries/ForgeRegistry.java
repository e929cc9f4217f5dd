// Stand-in for Forge net.minecraftforge.registries.ForgeRegistry (only what RSMC uses): an in-memory name -> entry map.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<?> type;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<?> type) {
        this.type = type;
    }

    public Class<?> getRegistrySuperType() {
        return type;
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalStateException("Entry has no registry name: " + value);
        if (entries.containsKey(name) && entries.get(name) != value)
            throw new IllegalStateException("Duplicate registration of " + name + " in " + type.getSimpleName());
        entries.put(name, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public ResourceLocation getKey(V value) {
        // Unlike Forge, which looks the entry up among those registered, this returns the entry's
        // own name even if it was never registered.
        return value.getRegistryName();
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Iterator<V> iterator() {
        return new ArrayList<>(entries.values()).iterator();
    }
}
