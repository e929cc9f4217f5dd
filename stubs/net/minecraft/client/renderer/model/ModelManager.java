// Stand-in for Minecraft 1.14.4 net.minecraft.client.renderer.model.ModelManager (only what RSMC uses).
package net.minecraft.client.renderer.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The baked models by location; bake() gives every registered item a plain inventory model. */
public class ModelManager {
    private final Map<ResourceLocation, IBakedModel> modelRegistry = new HashMap<>();
    private final IBakedModel missingModel = new SimpleBakedModel(Collections.emptyList(), null);

    public Map<ResourceLocation, IBakedModel> bake() {
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            modelRegistry.putIfAbsent(new ModelResourceLocation(item.getRegistryName(), "inventory"), new SimpleBakedModel(Collections.emptyList(), null));
        }
        return modelRegistry;
    }

    public IBakedModel getModel(ModelResourceLocation location) {
        return modelRegistry.getOrDefault(location, missingModel);
    }

    public IBakedModel getMissingModel() {
        return missingModel;
    }
}
