// Stand-in for Minecraft 1.14.4 net.minecraft.tags.TagCollection (only what RSMC uses).
package net.minecraft.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import org.jetbrains.annotations.Nullable;

public class TagCollection<T> {
    private final Map<ResourceLocation, Tag<T>> tags = new LinkedHashMap<>();

    @Nullable
    public Tag<T> get(ResourceLocation id) {
        return tags.get(id);
    }

    /**
     * Stores the new tag under its id, so later calls get the same instance; Minecraft returns a
     * fresh, unstored tag when the id is missing.
     */
    public Tag<T> getOrCreate(ResourceLocation id) {
        return tags.computeIfAbsent(id, Tag::new);
    }
}
