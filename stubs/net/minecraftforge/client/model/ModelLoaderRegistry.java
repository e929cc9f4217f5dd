// Stand-in for Forge net.minecraftforge.client.model.ModelLoaderRegistry (only what RSMC uses).
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.model.IUnbakedModel;
import net.minecraft.util.ResourceLocation;
import org.apache.logging.log4j.LogManager;

public class ModelLoaderRegistry {
    /** No model files are read here: logs the error and gives no model. */
    public static IUnbakedModel getModelOrLogError(ResourceLocation location, String error) {
        LogManager.getLogger().error(error + ": " + location);
        return null;
    }
}
