// Stand-in for Minecraft 1.14.4 net.minecraft.tags.Tag (only what RSMC uses).
package net.minecraft.tags;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.util.ResourceLocation;

/** A named set of entries; there are no data packs here, so tags start empty and are filled through getAllElements(). */
public class Tag<T> {
    private final ResourceLocation id;
    private final Set<T> values = new LinkedHashSet<>();

    public Tag(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public boolean contains(T value) {
        return values.contains(value);
    }

    public Set<T> getAllElements() {
        return values;
    }
}
